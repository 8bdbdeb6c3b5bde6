/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: context holder: n). */
package p3;

public class c_2 {
    public Object n;
}
