/* Stand-in for Kotlin's Function2 under its obfuscated name (g = invoke). */
package a9;

public interface p_2 {
    Object g(Object first, Object second);
}
