/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: event store config: b page size). */
package t3;

public class h_2 {
    public int b;
}
