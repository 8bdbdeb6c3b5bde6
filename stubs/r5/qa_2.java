/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: registration: b). */
package r5;

public class qa_2 {
    public static void b() {
    }
}
