/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: click-URL result). */
package i4;

public enum l_2 {
    SUCCESS
}
