package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class SpeechServerTest {
    @After
    public void stop() {
        SpeechServer.stop();
    }

    private static HttpURLConnection get(String base, String lang, String text) throws Exception {
        return (HttpURLConnection) new URL(base + "speak?lang=" + lang + "&text="
                + URLEncoder.encode(text, StandardCharsets.UTF_8)).openConnection();
    }

    private static byte[] audio(String base, String lang, String text) throws Exception {
        HttpURLConnection connection = get(base, lang, text);
        assertEquals(200, connection.getResponseCode());
        assertEquals("audio/wav", connection.getContentType());
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aTextComesBackAsWavAudioThatLastsAsLongAsTheText() throws Exception {
        String base = SpeechServer.start();

        byte[] shortSpeech = audio(base, "fr", "Bonjour");
        byte[] longSpeech = audio(base, "fr", "Bonjour, je suis étudiant et j'aime le thé.");
        byte[] chinese = audio(base, "zh", "我是学生");

        assertEquals("RIFF", new String(shortSpeech, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVE", new String(chinese, 8, 4, StandardCharsets.US_ASCII));
        assertTrue(longSpeech.length > 3 * shortSpeech.length);
        assertEquals(400, get(base, "xx", "Bonjour").getResponseCode());
    }
}
