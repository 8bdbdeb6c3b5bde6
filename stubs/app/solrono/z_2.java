/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: click-URL request: k sends it). */
package app.solrono;

public class z_2 {
    public z_2(android.content.Context context, String userAgent, String url, Object extra) {
    }

    public void k() {
    }
}
