/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: cutout bounds: a top, b left, c right, d bottom). */
package o5;

public class p_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
