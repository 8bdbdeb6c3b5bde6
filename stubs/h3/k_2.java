/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: settable future: i set, j setException). */
package h3;

public class k_2 {
    public void i(Object value) {
    }

    public void j(Throwable error) {
    }
}
