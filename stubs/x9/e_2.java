/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: source). */
package x9;

public class e_2 implements ja.r_2 {
    public e_2(Object owner, Object value, long size, boolean flag) {
    }
}
