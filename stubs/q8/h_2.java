/* Stand-in for Kotlin's CoroutineContext under its obfuscated name (H plus, S minusKey, g fold, t get); only the library copies in app/coroutines2 use it. */
package q8;

public interface h_2 {
    h_2 H(h_2 context);

    h_2 S(g_2 key);

    Object g(Object initial, a9.p_2 operation);

    f_2 t(g_2 key);
}
