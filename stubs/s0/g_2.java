/* Stand-in for androidx.core's InputContentInfoCompat implementation under the obfuscated name s0.g_2
 * (library-internal commitContent of app.ui.CallbackAdapter): j requestPermission, c unwrap,
 * d getContentUri, k getLinkUri. */
package s0;

import android.content.ClipDescription;
import android.net.Uri;

public interface g_2 {
    void j();

    Object c();

    ClipDescription getDescription();

    Uri d();

    Uri k();
}
