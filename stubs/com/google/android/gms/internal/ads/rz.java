/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: click-URL ping thread). */
package com.google.android.gms.internal.ads;

public class rz extends Thread {
    public rz(i4.e_2 owner, android.content.Context context, String url) {
    }
}
