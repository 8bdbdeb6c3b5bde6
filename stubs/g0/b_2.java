/* Stand-in for androidx.core.content.ContextCompat under its obfuscated name g0.b_2:
 * a = checkSelfPermission, c = getColorStateList. */
package g0;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

public final class b_2 {
    private b_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static ColorStateList c(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }
}
