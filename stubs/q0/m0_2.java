/* Stand-in for androidx.core's ViewCompat under the obfuscated name q0.m0_2: i = performReceiveContent
 * (library-internal commitContent of app.ui.CallbackAdapter). */
package q0;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public class m0_2 {
    public static ContentInfoCompat i(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
