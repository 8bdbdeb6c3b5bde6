/* Stand-in for androidx.core's ContentInfoCompat.BuilderCompat31Impl under the obfuscated name v2.j
 * (library-internal commitContent of app.ui.CallbackAdapter). */
package v2;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

import q0.c_2;

public class j implements c_2 {
    /**
     * Wraps ContentInfoCompat.Builder, not the platform ContentInfo.Builder that the androidx
     * class wraps.
     */
    private final ContentInfoCompat.Builder builder;

    public j(ClipData clip, int source) {
        builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void q(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
