/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: holder: p). */
package n;

public class e3_2 {
    public Object p;
}
