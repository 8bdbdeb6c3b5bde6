/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: extended-FAB size). */
package o6;

public interface h_2 {
    int f();

    android.view.ViewGroup.LayoutParams getLayoutParams();

    int getWidth();

    int h();

    int i();
}
