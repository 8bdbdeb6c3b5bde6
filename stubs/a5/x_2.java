/* Stand-in for Play services' Preconditions under an obfuscated name (k = checkState); only the copied ML Kit code in SharedSQLiteStatement uses it. */
package a5;

public final class x_2 {
    private x_2() {
    }

    public static void k(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
