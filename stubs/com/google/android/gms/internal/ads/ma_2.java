/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: bottom-sheet insets config: n, o). */
package com.google.android.gms.internal.ads;

public class ma_2 {
    public boolean n;
    public Object o;
}
