/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: ad-load error). */
package com.google.android.gms.internal.ads;

public class o9_2 {
}
