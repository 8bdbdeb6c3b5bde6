/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: consent loader). */
package o5;

public class n_2 {
}
