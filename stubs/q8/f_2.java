/* Stand-in for Kotlin's CoroutineContext.Element under its obfuscated name. */
package q8;

public interface f_2 extends h_2 {
    g_2 getKey();
}
