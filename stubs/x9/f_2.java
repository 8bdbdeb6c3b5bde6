/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: sink). */
package x9;

public class f_2 implements ja.t_2 {
    public f_2(Object owner, Object value, long size, boolean flag) {
    }
}
