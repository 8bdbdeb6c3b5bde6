/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: result future: b). */
package app.solrono;

public class u_2 {
    public void b(Object value) {
    }
}
