/* Stand-in for androidx.activity.result.ActivityResultCallback under its obfuscated name
 * (g = onActivityResult; the result is an e.a_2). */
package e;

public interface b_2 {
    void g(Object result);
}
