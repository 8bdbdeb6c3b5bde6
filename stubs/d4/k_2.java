/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: shared ad utilities: C). */
package d4;

public class k_2 {
    public static final d4.k_2 C = new d4.k_2();

    public app.solrono.l0 c;
}
