/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: event logger: k). */
package q5;

public class ah {
    public void k(ac event, zg stats) {
    }
}
