/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: FAB size and callback holder: n, getWidth). */
package a2;

public class h0_2 {
    public Object n;

    public int getWidth() {
        return 0;
    }
}
