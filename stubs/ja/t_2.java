/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: sink). */
package ja;

public interface t_2 {
}
