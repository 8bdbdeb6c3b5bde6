/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: operation failure: a). */
package w2;

public class o_2 extends p5.ce {
    public Throwable a;
}
