/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: availability client: b task). */
package l5;

public class g_2 {
    public g_2(android.content.Context context, x4.f_2 availability) {
    }

    public w5.n_2 b() {
        return new w5.n_2();
    }
}
