/*
 * Stand-in for androidx.core's ResourcesCompat.FontCallback under its obfuscated name, as the
 * copied library kinds use it (DeferredAction kind 1, DelegatingRunnable kind 4):
 * h = onFontRetrievalFailed(reason), i = onFontRetrieved(typeface). Nothing in the app builds it.
 */
package h0;

import android.graphics.Typeface;

public abstract class b_2 {
    public void h(int reason) {
    }

    public void i(Typeface typeface) {
    }
}
