/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: main handler: a). */
package o5;

public class u_2 {
    public static final android.os.Handler a = new android.os.Handler(android.os.Looper.getMainLooper());
}
