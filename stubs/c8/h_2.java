/* Stand-in for Okio's ByteString.encodeUtf8 under an obfuscated name. */
package c8;

import java.nio.charset.StandardCharsets;

import ja.g_2;

public final class h_2 {
    private h_2() {
    }

    public static g_2 m(String text) {
        return new g_2(text.getBytes(StandardCharsets.UTF_8));
    }
}
