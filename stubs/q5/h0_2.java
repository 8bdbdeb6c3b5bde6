/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: JSON object: c(name) member). */
package q5;

public class h0_2 {
    public q5.i0_2 c(String name) {
        return new q5.i0_2();
    }
}
