/*
 * Stand-in for the suspend block the copied Room transaction body b2.b0_2 runs (a
 * suspend CoroutineScope.() -> Any? lambda) under an obfuscated name. Nothing in the app runs it.
 */
package b2;

public interface c0_2 {
}
