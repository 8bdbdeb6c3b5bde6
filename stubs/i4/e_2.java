/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: click-URL owner). */
package i4;

public class e_2 {
}
