/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: typeface result: a typeface, b code). */
package n0;

public class g_2 {
    public android.graphics.Typeface a;
    public int b;
}
