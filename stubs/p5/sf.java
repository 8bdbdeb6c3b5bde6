/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: registration: b). */
package p5;

public class sf {
    public static void b() {
    }
}
