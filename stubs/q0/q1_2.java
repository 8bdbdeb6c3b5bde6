/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: WindowInsetsCompat: a impl, a() system-window bottom). */
package q0;

public class q1_2 {
    public n1_2 a;

    public int a() {
        return 0;
    }
}
