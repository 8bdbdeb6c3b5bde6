/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: task source: b). */
package u4;

public interface a_2 {
    w5.n_2 b();
}
