/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: checks: c). */
package o5;

public class v_2 {
    public static void c(Object value) {
    }
}
