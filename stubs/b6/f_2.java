/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: typeface-success runnable). */
package b6;

public class f_2 implements Runnable {
    public f_2(Object callback, android.graphics.Typeface typeface, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
