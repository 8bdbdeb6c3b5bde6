/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: debug-settings source: o test ids, p context). */
package a1;

public class d_2 {
    public Object o = new java.util.ArrayList();
    public Object p;

    public d_2(android.content.Context context) {
        this.p = context;
    }
}
