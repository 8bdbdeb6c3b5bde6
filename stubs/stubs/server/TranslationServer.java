/*
 * Stand-in for the online translation web service the app calls: a small HTTP server (JDK
 * HttpServer) on 127.0.0.1 that translates word by word with the glossary (stubs.Glossary,
 * stubs/glossary.tsv), the same one the ML Kit stand-in uses. A word it lacks stays as it is.
 *
 * Request:  POST {base}translate, body JSON (UTF-8)
 *           {"source": "fr", "target": "zh", "text": "Je suis étudiant."}
 * Response: 200, JSON (UTF-8)
 *           {"source": "fr", "target": "zh", "text": "Je suis étudiant.",
 *            "translatedText": "我是学生。", "words": []}
 *           "words" holds translations of the whole text, only when the whole text is one
 *           glossary entry (a word or a set phrase): one row for each translation the glossary
 *           gives it, first the one in translatedText, e.g. for "temps":
 *           [{"input": "temps", "output": "天气"}, {"input": "temps", "output": "时间"}].
 *           For any longer text it is empty.
 * Errors:   400 {"error": "..."} for a body that is not such JSON or lacks a field; 405 for
 *           another method; 404 for another path.
 *
 * start() starts it on a free port and returns its base address ("http://127.0.0.1:PORT/");
 * stop() stops it. The app reads the base address from a setting.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.Glossary;

public final class TranslationServer {
    private static final Gson GSON = new Gson();
    private static final LocalServer SERVER = new LocalServer(TranslationServer::handle);

    private TranslationServer() {
    }

    public static String start() throws IOException {
        return SERVER.start();
    }

    public static void stop() {
        SERVER.stop();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"/translate".equals(exchange.getRequestURI().getPath())) {
                reply(exchange, 404, error("No such path: " + exchange.getRequestURI().getPath()));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, error("Use POST"));
                return;
            }
            JsonObject request;
            try {
                request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                reply(exchange, 400, error("The body is not a JSON object"));
                return;
            }
            String source = field(request, "source");
            String target = field(request, "target");
            String text = field(request, "text");
            if (source == null || target == null || text == null) {
                reply(exchange, 400, error("source, target and text are required"));
                return;
            }
            Glossary.Result result = Glossary.get().translate(text, source, target);
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("source", source);
            response.put("target", target);
            response.put("text", text);
            response.put("translatedText", result.text);
            response.put("words", result.words);
            reply(exchange, 200, GSON.toJson(response));
        } finally {
            exchange.close();
        }
    }

    private static String field(JsonObject request, String name) {
        return request.has(name) && request.get(name).isJsonPrimitive() ? request.get(name).getAsString() : null;
    }

    private static String error(String message) {
        return GSON.toJson(Map.of("error", message));
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        LocalServer.reply(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }
}
