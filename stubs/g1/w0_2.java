/* Stand-in for the fragment library's internal SpecialEffectsController.Operation under its
 * obfuscated name, as the copied library code uses it: a = its final state, c = its fragment (whose
 * S is the fragment's view), a() = cancel. Nothing in the app runs it. */
package g1;

import android.view.View;

public class w0_2 {
    public int a;
    public Target c;

    public void a() {
    }

    /* The operation's fragment, reduced to its view. */
    public static class Target {
        public View S;
    }
}
