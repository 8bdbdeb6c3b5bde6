/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: solver variable: u strengths). */
package w;

public class f_2 {
    public float[] u = new float[9];
}
