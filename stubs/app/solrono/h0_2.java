/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: ad shared state). */
package app.solrono;

public class h0_2 {
}
