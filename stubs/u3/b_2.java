/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: critical section: e). */
package u3;

public interface b_2 {
    Object e();
}
