/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: registration source). */
package d3;

public class g_2 {
}
