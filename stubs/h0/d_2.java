/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: device info: o, p model, q SDK). */
package h0;

public class d_2 {
    public int o;
    public String p;
    public int q;

    public d_2(int kind) {
    }
}
