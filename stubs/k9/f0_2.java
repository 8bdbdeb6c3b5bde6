/* Stand-in for kotlinx.coroutines.Dispatchers under an obfuscated name: a = Dispatchers.Default. */
package k9;

public final class f0_2 {
    public static final r9.e_2 a = new r9.e_2();

    private f0_2() {
    }
}
