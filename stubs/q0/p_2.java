/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: OnApplyWindowInsetsListener: x). */
package q0;

public interface p_2 {
    q1_2 x(android.view.View view, q1_2 insets);
}
