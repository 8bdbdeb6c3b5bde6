/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: event row reader). */
package s3;

public class d_2 {
    public d_2(t3.g_2 store, java.util.ArrayList events, n3.b_2 context, int kind) {
    }
}
