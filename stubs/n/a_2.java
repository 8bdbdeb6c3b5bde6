/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: error recorder: d). */
package n;

public class a_2 {
    public void d(q5.lf error) {
    }
}
