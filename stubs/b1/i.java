/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: typeface-failure runnable). */
package b1;

public class i implements Runnable {
    public i(int reason, int kind, Object callback) {
    }

    @Override
    public void run() {
    }
}
