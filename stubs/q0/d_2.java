/* Stand-in for androidx.core's ContentInfoCompat.BuilderCompatImpl under the obfuscated name q0.d_2
 * (library-internal commitContent of app.ui.CallbackAdapter): clip o, source p. */
package q0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public class d_2 implements c_2 {
    public ClipData o;
    public int p;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void q(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(o, p).setLinkUri(linkUri).setExtras(extras).build();
    }
}
