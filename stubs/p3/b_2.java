/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: provider: get). */
package p3;

public interface b_2 {
    Object get();
}
