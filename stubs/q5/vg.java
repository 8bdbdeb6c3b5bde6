/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: installations REST client: a options, c credentials, d logger, e base URL). */
package q5;

public class vg {
    public b1.s_2 a;
    public i8.g_2 c;
    public ah d;
    public String e;

    public String a(t9.j headers, String url, String body, zg logger, zg stats) {
        return null;
    }
}
