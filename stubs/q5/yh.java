/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: registration: c). */
package q5;

public class yh {
    public static void c() {
    }
}
