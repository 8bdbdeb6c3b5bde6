/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: persisted event: a id, b context, c event). */
package t3;

public class b_2 {
    public final long a;
    public final Object b;
    public final e4.o_2 c;

    public b_2(long a, Object b, e4.o_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
