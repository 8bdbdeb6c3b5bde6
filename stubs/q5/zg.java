/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: call stats: e error recorder, c start, b stop, a(error)). */
package q5;

public class zg {
    public n.a_2 e;

    public void c() {
    }

    public void b() {
    }

    public void a(lf error) {
    }
}
