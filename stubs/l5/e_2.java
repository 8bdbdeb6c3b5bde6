/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: shared instance r; app info o package, p label, q version). */
package l5;

public class e_2 {
    public static e_2 r;
    public String o;
    public String p;
    public String q;

    public e_2(android.content.Context context) {
    }

    public e_2(int kind, boolean flag) {
    }
}
