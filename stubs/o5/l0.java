/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: consent error (code, message)). */
package o5;

public class l0 extends RuntimeException {
    public final int code;

    public l0(int code, String message) {
        super(message);
        this.code = code;
    }
}
