/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: provider: get). */
package g3;

public class f_2 {
    public Object value;

    public f_2(int kind, Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
