/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: auth-token refresher: a). */
package q5;

public interface wh {
    boolean a();
}
