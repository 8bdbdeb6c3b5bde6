package text;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits text for the text-to-speech service, which takes a limited length per request. Each
 * chunk is at most max characters; a cut falls after the last sentence end in reach, else at the
 * last space or comma, else at max itself (long words, or scripts written without spaces).
 */
public final class TextChunker {

    private static final String SENTENCE_ENDS = ".!?;\n\u3002\uFF01\uFF1F\uFF1B\u2026";

    private static final String WORD_ENDS = " \t,\u3001\uFF0C";

    private TextChunker() {
    }

    public static List<String> split(int max, String text) {
        List<String> chunks = new ArrayList<>();
        String rest = text.trim();
        while (rest.length() > max) {
            int cut = lastIndexOfAny(rest, SENTENCE_ENDS, max);
            if (cut < 0) {
                cut = lastIndexOfAny(rest, WORD_ENDS, max);
            }
            // A cut keeps its punctuation mark; without any mark in reach, the chunk is max long.
            int end = cut < 0 ? max : cut + 1;
            String chunk = rest.substring(0, end).trim();
            if (!chunk.isEmpty()) {
                chunks.add(chunk);
            }
            rest = rest.substring(end).trim();
        }
        if (!rest.isEmpty()) {
            chunks.add(rest);
        }
        return chunks;
    }

    /** The last index below max (and above 0) of one of the marks, or -1. */
    private static int lastIndexOfAny(String text, String marks, int max) {
        for (int i = max - 1; i > 0; i--) {
            if (marks.indexOf(text.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }
}
