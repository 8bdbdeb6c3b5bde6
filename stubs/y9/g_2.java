/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: settings values: g, d). */
package y9;

public class g_2 {
    public Object g() {
        return null;
    }

    public Object d() {
        return null;
    }
}
