/* Stand-in for the fragment library's internal SpecialEffectsController.Operation.State under its
 * obfuscated name: a(view, state) = applyState, state being the enum's ordinal (REMOVED, VISIBLE,
 * GONE, INVISIBLE). */
package g1;

import android.view.View;
import android.view.ViewGroup;

public final class o_2 {

    public static void a(View view, int state) {
        switch (state) {
            case 0:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
