/*
 * Stand-in for the text-to-speech web service the app calls: a small HTTP server (JDK
 * HttpServer) on 127.0.0.1 that synthesises the requested text with Debian's espeak-ng (package
 * espeak-ng) and returns the audio.
 *
 * Request:  GET {base}speak?lang=fr&text=Bonjour%20le%20monde  (query URL-encoded in UTF-8;
 *           lang is the espeak-ng voice or language code: fr, zh, en, en-us, ...)
 * Response: 200, Content-Type audio/wav, the WAV bytes espeak-ng writes with --stdout.
 * Errors:   400 (text/plain, the reason) for a missing lang or text or a voice espeak-ng lacks;
 *           405 for another method; 404 for another path; 500 when espeak-ng cannot run.
 *
 * start() starts it on a free port and returns its base address ("http://127.0.0.1:PORT/");
 * stop() stops it. The app reads the base address from a setting.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public final class SpeechServer {
    private static final LocalServer SERVER = new LocalServer(SpeechServer::handle);

    private SpeechServer() {
    }

    public static String start() throws IOException {
        return SERVER.start();
    }

    public static void stop() {
        SERVER.stop();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"/speak".equals(exchange.getRequestURI().getPath())) {
                LocalServer.reply(exchange, 404, "text/plain; charset=utf-8", text("No such path: " + exchange.getRequestURI().getPath()));
                return;
            }
            if (!"GET".equals(exchange.getRequestMethod())) {
                LocalServer.reply(exchange, 405, "text/plain; charset=utf-8", text("Use GET"));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String lang = query.get("lang");
            String text = query.get("text");
            if (lang == null || lang.isBlank() || text == null || text.isBlank()) {
                LocalServer.reply(exchange, 400, "text/plain; charset=utf-8", text("lang and text are required"));
                return;
            }
            Process process;
            try {
                process = new ProcessBuilder("espeak-ng", "-v", lang.trim().toLowerCase(Locale.ROOT).replace('_', '-'),
                        "-b", "1", "--stdin", "--stdout").start();
            } catch (IOException e) {
                LocalServer.reply(exchange, 500, "text/plain; charset=utf-8", text("espeak-ng cannot run: " + e.getMessage()));
                return;
            }
            CompletableFuture<byte[]> errors = CompletableFuture.supplyAsync(() -> readAll(process.getErrorStream()));
            try (OutputStream in = process.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            byte[] audio = readAll(process.getInputStream());
            int exit;
            try {
                exit = process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                process.destroy();
                LocalServer.reply(exchange, 500, "text/plain; charset=utf-8", text("Interrupted"));
                return;
            }
            if (exit != 0 || audio.length == 0) {
                LocalServer.reply(exchange, 400, "text/plain; charset=utf-8", errors.join());
                return;
            }
            LocalServer.reply(exchange, 200, "audio/wav", audio);
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.putIfAbsent(name, value);
        }
        return values;
    }

    private static byte[] readAll(InputStream in) {
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    private static byte[] text(String message) {
        return message.getBytes(StandardCharsets.UTF_8);
    }
}
