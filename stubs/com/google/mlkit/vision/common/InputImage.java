/*
 * Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage. No recogniser runs here: the
 * image's "text" is what the file carries in its PNG text chunks (tEXt, zTXt or iTXt, whatever
 * the keyword; several chunks are joined by line breaks), empty when it has none or is no PNG.
 */
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class InputImage {
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    private final String carriedText;

    private InputImage(String carriedText) {
        this.carriedText = carriedText;
    }

    /** Reads the file now, as ML Kit does; an unreadable Uri throws IOException. */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        try (DataInputStream data = new DataInputStream(in)) {
            return new InputImage(String.join("\n", textChunks(data)));
        }
    }

    /** Stand-in only (no such member in ML Kit): the text the recogniser stand-in reports. */
    public String getCarriedText() {
        return carriedText;
    }

    /**
     * Unlike ML Kit, which decodes pixels, this walks PNG chunks as 4-byte length, 4-byte type,
     * body, 4-byte CRC. A file shorter than the 8-byte signature, or with another signature, gives
     * an empty list. An end of file that falls between chunks, or an IEND chunk, also ends the
     * walk. An end of file inside a body or CRC throws out of fromFilePath.
     */
    private static List<String> textChunks(DataInputStream data) throws IOException {
        List<String> texts = new ArrayList<>();
        byte[] signature = new byte[8];
        try {
            data.readFully(signature);
        } catch (EOFException e) {
            return texts;
        }
        if (!Arrays.equals(signature, PNG_SIGNATURE)) {
            return texts;
        }
        while (true) {
            int length;
            byte[] type = new byte[4];
            try {
                length = data.readInt();
                data.readFully(type);
            } catch (EOFException e) {
                return texts;
            }
            byte[] body = new byte[length];
            data.readFully(body);
            data.readInt(); // CRC
            String kind = new String(type, StandardCharsets.US_ASCII);
            if (kind.equals("IEND")) {
                return texts;
            }
            int keywordEnd = indexOf(body, 0);
            // A text chunk with no zero byte ending its keyword is skipped rather than failing the
            // read.
            if (keywordEnd < 0) {
                continue;
            }
            if (kind.equals("tEXt")) {
                texts.add(new String(body, keywordEnd + 1, body.length - keywordEnd - 1, StandardCharsets.ISO_8859_1));
            } else if (kind.equals("zTXt")) {
                // Skips the keyword's zero byte and the one compression-method byte. For keyword
                // "Comment", keywordEnd is 7 and the compressed data starts at 9.
                byte[] text = inflate(Arrays.copyOfRange(body, keywordEnd + 2, body.length));
                texts.add(new String(text, StandardCharsets.ISO_8859_1));
            } else if (kind.equals("iTXt")) {
                // keyword 0 compressed method language 0 translated-keyword 0 text
                boolean compressed = body[keywordEnd + 1] != 0;
                // The compression flag and method bytes sit at keywordEnd+1 and +2, so the
                // language tag starts at keywordEnd+3.
                int languageEnd = indexOf(body, keywordEnd + 3);
                int translatedEnd = indexOf(body, languageEnd + 1);
                byte[] text = Arrays.copyOfRange(body, translatedEnd + 1, body.length);
                texts.add(new String(compressed ? inflate(text) : text, StandardCharsets.UTF_8));
            }
        }
    }

    private static int indexOf(byte[] bytes, int from) {
        for (int i = from; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] inflate(byte[] compressed) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Stops when no output comes and more input or a dictionary is needed, so
                // truncated data yields partial text instead of looping.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException("Broken compressed text chunk", e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
