/* Stand-in for a kotlinx.coroutines handler taking the failure cause (l), under an obfuscated name; only copied Room code calls it. */
package k9;

public interface y0_2 {
    void l(Throwable cause);
}
