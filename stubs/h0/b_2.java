/*
 * Stand-in for androidx.core's ResourcesCompat.FontCallback under the obfuscated name the copied
 * library kind of DelegatingRunnable (kind 4) calls; nothing runs it. i = onFontRetrieved.
 */
package h0;

import android.graphics.Typeface;

public abstract class b_2 {
    public abstract void i(Typeface typeface);
}
