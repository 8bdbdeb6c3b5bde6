/* Stand-in for androidx.core's ContentInfoCompat.BuilderCompat under the obfuscated name q0.c_2
 * (library-internal commitContent of app.ui.CallbackAdapter). */
package q0;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface c_2 {
    void q(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
