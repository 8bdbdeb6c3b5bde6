/* Stand-in for androidx.core's AccessibilityViewCommand under the obfuscated name r0.o_2: b = perform
 * (DrawerLayout's dismiss command in app.ui.CallbackAdapter, library-internal). */
package r0;

import android.view.View;

public interface o_2 {
    boolean b(View view);
}
