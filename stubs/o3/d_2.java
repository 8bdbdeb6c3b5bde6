/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: creation context). */
package o3;

public class d_2 {
    public d_2(android.content.Context context, l5.e_2 clock) {
    }
}
