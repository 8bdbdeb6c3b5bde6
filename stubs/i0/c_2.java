/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: Insets: a left, b top, c right, d bottom). */
package i0;

public class c_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
