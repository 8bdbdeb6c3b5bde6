/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: JSON parse error). */
package q5;

public class j0_2 extends RuntimeException {
}
