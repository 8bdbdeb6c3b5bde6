/* Stand-in for kotlin.Unit under an obfuscated name: a is Unit.INSTANCE. */
package m8;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
