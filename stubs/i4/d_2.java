/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: click-URL handler). */
package i4;

public interface d_2 {
    i4.l_2 c(String url);
}
