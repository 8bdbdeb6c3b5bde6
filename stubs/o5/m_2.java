/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: consent form loader). */
package o5;

public class m_2 {
    public m_2(n_2 value, android.os.Handler handler, b_2 executor) {
    }
}
