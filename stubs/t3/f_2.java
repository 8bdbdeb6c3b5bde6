/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: event metadata: a name, b value). */
package t3;

public class f_2 {
    public String a;
    public String b;
}
