/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: builder: l executor, c copy, b(name, value), d build). */
package e4;

public class o_2 {
    public o5.b_2 l() {
        return new o5.b_2();
    }

    public o_2 c() {
        return this;
    }

    public void b(String name, String value) {
    }

    public o_2 d() {
        return this;
    }
}
