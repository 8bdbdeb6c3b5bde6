/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: JSON parser: b(text)). */
package p5;

public class cc {
    public static q5.i0_2 b(String text) {
        return new q5.i0_2();
    }
}
