/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: HTTP/2 reader pair: d sink, g source). */
package ja;

public interface s_2 {
    ja.t_2 d();

    ja.r_2 g();
}
