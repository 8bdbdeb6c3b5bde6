/* Stand-in for kotlinx.coroutines' ThreadSafeHeap marker under its obfuscated name. */
package k9;

public interface m0_2 {
}
