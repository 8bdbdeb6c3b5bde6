/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: debug settings: a). */
package d7;

public class a_2 {
    public boolean a;

    public a_2(boolean a, Object source) {
        this.a = a;
    }
}
