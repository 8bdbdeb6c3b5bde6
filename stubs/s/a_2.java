/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: card view delegate: p base rect, q insets, a(card, l, t, r, b)). */
package s;

public class a_2 {
    public final android.graphics.Rect p = new android.graphics.Rect();
    public final android.graphics.Rect q = new android.graphics.Rect();

    public static void a(a_2 card, int l, int t, int r, int b) {
    }
}
