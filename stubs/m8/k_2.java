/* Stand-in for kotlin.Unit under its obfuscated name (a = INSTANCE). */
package m8;

import kotlin.Unit;

public final class k_2 {
    public static final Unit a = Unit.INSTANCE;

    private k_2() {
    }
}
