/* Stand-in for Kotlin's EmptyCoroutineContext under its obfuscated name: holds no element. */
package q8;

public final class i implements h_2 {
    public static final i n = new i();

    @Override
    public h_2 H(h_2 context) {
        return context;
    }

    @Override
    public h_2 S(g_2 key) {
        return this;
    }

    @Override
    public Object g(Object initial, a9.p_2 operation) {
        return initial;
    }

    @Override
    public f_2 t(g_2 key) {
        return null;
    }
}
