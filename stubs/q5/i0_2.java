/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: JSON element: e as string, b as object). */
package q5;

public class i0_2 {
    public String e() {
        return "";
    }

    public h0_2 b() {
        return new h0_2();
    }
}
