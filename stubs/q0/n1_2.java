/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: WindowInsetsCompat impl: f(type) insets). */
package q0;

public class n1_2 {
    public i0.c_2 f(int type) {
        return new i0.c_2();
    }
}
