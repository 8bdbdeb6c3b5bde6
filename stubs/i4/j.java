/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: logger: h = log error). */
package i4;

public class j {
    public static void h(String message) {
    }
}
