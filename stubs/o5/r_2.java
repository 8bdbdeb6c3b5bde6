/* Stand-in for a library-internal type under its obfuscated name (only the copied library code in
 * app.solrono.SolroNo uses it: device checks: c isEmulator, a deviceId). */
package o5;

public class r_2 {
    public static boolean c() {
        return false;
    }

    public static String a(android.content.Context context) {
        return "";
    }
}
