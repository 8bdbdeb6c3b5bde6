/* Stand-in for Kotlin's CoroutineContext.Key under its obfuscated name. */
package q8;

public interface g_2 {
}
