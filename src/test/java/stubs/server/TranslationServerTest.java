package stubs.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class TranslationServerTest {
    @After
    public void stop() {
        TranslationServer.stop();
    }

    private static HttpURLConnection post(String base, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "translate").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    @Test
    public void aSentenceComesBackTranslatedWordByWordWithItsWords() throws Exception {
        String base = TranslationServer.start();

        HttpURLConnection connection = post(base, "{\"source\":\"fr\",\"target\":\"zh\",\"text\":\"Je suis étudiant à Paris.\"}");
        assertEquals(200, connection.getResponseCode());
        JsonObject reply = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // "Paris" is not in the glossary and stays as it is.
        assertEquals("我是学生在Paris。", reply.get("translatedText").getAsString());
        JsonArray words = reply.getAsJsonArray("words");
        assertEquals(4, words.size());
        assertEquals("étudiant", words.get(2).getAsJsonObject().get("input").getAsString());
        assertEquals("学生", words.get(2).getAsJsonObject().get("output").getAsString());

        // Chinese has no spaces: it is split by the longest glossary entries.
        connection = post(base, "{\"source\":\"zh\",\"target\":\"en\",\"text\":\"火车站在哪里？\"}");
        reply = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("Train station in where?", reply.get("translatedText").getAsString());

        assertEquals(400, post(base, "{\"source\":\"fr\",\"text\":\"bonjour\"}").getResponseCode());
    }
}
