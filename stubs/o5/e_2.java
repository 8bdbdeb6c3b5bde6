/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: consent parameters: a). */
package o5;

public class e_2 {
    public Object a() {
        return null;
    }
}
