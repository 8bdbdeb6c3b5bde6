/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: checks: v). */
package a3;

public class a_2 {
    public static void v(Object value) {
    }
}
