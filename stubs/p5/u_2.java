/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: toString-helper entry: n name, o value, p next). */
package p5;

public class u_2 {
    public Object n;
    public Object o;
    public Object p;
}
