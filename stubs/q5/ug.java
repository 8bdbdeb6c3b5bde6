/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: installation id: a). */
package q5;

public class ug {
    public String a;
}
