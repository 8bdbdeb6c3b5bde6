/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: metadata row reader). */
package y7;

public class e_2 {
    public e_2(java.util.Map map) {
    }
}
