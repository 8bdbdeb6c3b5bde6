/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: ad utilities: l shared state). */
package app.solrono;

public class l0 {
    public static app.solrono.h0_2 l;
}
