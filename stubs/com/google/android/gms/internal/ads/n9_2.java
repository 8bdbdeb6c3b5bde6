/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: ad-load error listener). */
package com.google.android.gms.internal.ads;

public interface n9_2 {
    void k(o9_2 error);
}
