/* Stand-in for an obfuscated OkHttp table object built with a kind number; nothing reads it. */
package x7;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
