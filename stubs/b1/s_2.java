/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: options: n API key). */
package b1;

public class s_2 {
    public String n;
}
