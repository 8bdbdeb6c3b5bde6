/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: settings: e). */
package y9;

public class f_2 {
    public y9.g_2 e() {
        return new y9.g_2();
    }
}
