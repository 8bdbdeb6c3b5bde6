/* Stand-in for Okio's ByteString under its obfuscated name: the bytes it holds. */
package ja;

public final class g_2 {
    public final byte[] data;

    public g_2(byte[] data) {
        this.data = data;
    }
}
