/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: initial padding: a start, b end, c bottom). */
package com.google.android.gms.internal.ads;

public class i {
    public int a;
    public int b;
    public int c;
}
