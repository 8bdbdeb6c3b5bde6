/* Stand-in for kotlinx.coroutines' delayed task under its obfuscated name: o is its heap slot, d sets its heap. */
package k9;

public abstract class l0 implements Comparable<l0> {
    public int o = -1;
    public m0_2 heap;

    public void d(m0_2 heap) {
        this.heap = heap;
    }
}
