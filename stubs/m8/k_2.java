/* Stand-in for kotlin.Unit under an obfuscated name: a is Unit.INSTANCE. */
package m8;

public final class k_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private k_2() {
    }
}
