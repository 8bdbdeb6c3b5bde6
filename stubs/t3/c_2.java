/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: event store). */
package t3;

public interface c_2 {
}
