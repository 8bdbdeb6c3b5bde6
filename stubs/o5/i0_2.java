/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: provider: a_3). */
package o5;

public interface i0_2 {
    Object a_3();
}
