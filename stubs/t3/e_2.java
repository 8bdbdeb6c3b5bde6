/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: function: apply). */
package t3;

public interface e_2 {
    Object apply(Object value);
}
