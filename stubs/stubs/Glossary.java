/*
 * Stand-in support, no library of its own: the word-by-word translation that stands in for ML Kit
 * on-device translation (com.google.mlkit.nl.translate) and for the online translation web
 * service (stubs.server.TranslationServer). Nothing served here translates, so both look words up
 * in the small glossary stubs/glossary.tsv.
 *
 * glossary.tsv: a header row of language codes (fr, zh, en), then one word or phrase a row, cells
 * separated by tabs. A cell may give more than one translation, separated by "|" (a word with two
 * meanings); text is translated with the first. An empty cell means the word has no counterpart in
 * that language and is left out of the translation. Where a word stands in several rows the first
 * row wins. A word the glossary lacks stays as it is. French and English input is split into words
 * (an elided "j'" or "l'" is a word of its own) and the longest phrase of the glossary is taken at
 * each word; Chinese input has no spaces and is split by longest match over the glossary's Chinese
 * entries.
 *
 * The file is read from the class path (/glossary.tsv) when the build copies it there, else from
 * stubs/glossary.tsv under the working directory (the project root under Maven).
 */
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Glossary {
    /** An entry of the glossary, as written in the input, with one of its translations. */
    public static final class Word {
        public final String input;
        public final String output;

        Word(String input, String output) {
            this.input = input;
            this.output = output;
        }
    }

    /**
     * The translated text and, when the whole text is one glossary entry (a word or a set phrase),
     * each of that entry's translations; for any other text the list is empty.
     */
    public static final class Result {
        public final String text;
        public final List<Word> words;

        Result(String text, List<Word> words) {
            this.text = text;
            this.words = words;
        }
    }

    /** A word of the input (with the glossary row it matched, or none) or a mark between words. */
    private static final class Piece {
        final String written;
        final String[] row;
        final boolean word;

        Piece(String written, String[] row, boolean word) {
            this.written = written;
            this.row = row;
            this.word = word;
        }
    }

    private static final Pattern LATIN_PIECE = Pattern.compile("([\\p{L}\\p{M}\\p{N}]+['’]?)|(\n)|(\\S)");
    /** ASCII punctuation and the full-width form Chinese text uses, pair by pair. */
    private static final String ASCII_PUNCT = ",.!?:;()";
    private static final String WIDE_PUNCT = "，。！？：；（）";
    private static final String CLOSING = ",.!?:;)]}»%…";
    private static final String OPENING = "([{«";

    private static Glossary instance;

    private final List<String> languages;
    /** Per language column: the normalised entry to the first row that holds it. */
    private final List<Map<String, String[]>> index = new ArrayList<>();
    private int longestPhrase = 1;
    private int longestChinese = 1;

    private Glossary(BufferedReader reader) throws IOException {
        languages = Arrays.asList(reader.readLine().trim().split("\t"));
        for (int i = 0; i < languages.size(); i++) {
            index.add(new HashMap<>());
        }
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] row = Arrays.copyOf(line.split("\t", -1), languages.size());
            for (int i = 0; i < row.length; i++) {
                row[i] = row[i] == null ? "" : row[i].trim();
            }
            for (int i = 0; i < languages.size(); i++) {
                for (String meaning : meanings(row[i])) {
                    String key;
                    if ("zh".equals(languages.get(i))) {
                        key = meaning;
                        longestChinese = Math.max(longestChinese, key.length());
                    } else {
                        List<String> words = new ArrayList<>();
                        Matcher m = LATIN_PIECE.matcher(meaning);
                        while (m.find()) {
                            if (m.group(1) != null) {
                                words.add(normalise(m.group(1)));
                            }
                        }
                        key = String.join(" ", words);
                        longestPhrase = Math.max(longestPhrase, words.size());
                    }
                    index.get(i).putIfAbsent(key, row);
                }
            }
        }
    }

    public static synchronized Glossary get() {
        if (instance == null) {
            try (InputStream in = open()) {
                instance = new Glossary(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new UncheckedIOException("glossary.tsv could not be read", e);
            }
        }
        return instance;
    }

    private static InputStream open() throws IOException {
        InputStream in = Glossary.class.getResourceAsStream("/glossary.tsv");
        if (in != null) {
            return in;
        }
        return new FileInputStream(new File(System.getProperty("user.dir"), "stubs/glossary.tsv"));
    }

    /** "zh-CN", "zh_TW" or "ZH" give "zh": the glossary keeps one column a language. */
    public static String languageOf(String code) {
        String lower = code == null ? "" : code.trim().toLowerCase(Locale.ROOT);
        int cut = lower.indexOf('-') >= 0 ? lower.indexOf('-') : lower.indexOf('_');
        return cut >= 0 ? lower.substring(0, cut) : lower;
    }

    public boolean knows(String code) {
        return languages.contains(languageOf(code));
    }

    /**
     * Translates text word by word. Text in a language the glossary has no column for, or into
     * the language it is already in, comes back as it is.
     */
    public Result translate(String text, String source, String target) {
        int from = languages.indexOf(languageOf(source));
        int to = languages.indexOf(languageOf(target));
        if (from < 0 || to < 0 || from == to) {
            return new Result(text, new ArrayList<>());
        }
        boolean fromChinese = "zh".equals(languages.get(from));
        boolean toChinese = "zh".equals(languages.get(to));
        List<Piece> pieces = fromChinese ? chinesePieces(text, from) : latinPieces(text, from);

        List<Word> words = new ArrayList<>();
        if (pieces.size() == 1 && pieces.get(0).row != null) {
            for (String meaning : meanings(pieces.get(0).row[to])) {
                words.add(new Word(pieces.get(0).written, meaning));
            }
        }
        StringBuilder out = new StringBuilder();
        String previous = null;
        boolean sentenceStart = true;
        for (Piece piece : pieces) {
            String written = piece.written;
            String output;
            if (piece.word) {
                if (piece.row != null) {
                    List<String> meanings = meanings(piece.row[to]);
                    output = meanings.isEmpty() ? "" : meanings.get(0);
                } else {
                    output = written;
                }
                if (output.isEmpty()) {
                    continue;
                }
                if (!toChinese && (Character.isUpperCase(written.codePointAt(0)) || fromChinese && sentenceStart)) {
                    output = output.substring(0, 1).toUpperCase(Locale.ROOT) + output.substring(1);
                }
                sentenceStart = false;
            } else {
                output = punctuation(written, toChinese);
                if (".!?\n。！？".contains(written)) {
                    sentenceStart = true;
                }
            }
            if (previous != null && spaceBetween(previous, output, toChinese)) {
                out.append(' ');
            }
            out.append(output);
            previous = output;
        }
        return new Result(out.toString(), words);
    }

    private List<Piece> latinPieces(String text, int column) {
        List<Piece> found = new ArrayList<>();
        Matcher m = LATIN_PIECE.matcher(text);
        while (m.find()) {
            found.add(new Piece(m.group(), null, m.group(1) != null));
        }
        List<Piece> pieces = new ArrayList<>();
        for (int i = 0; i < found.size(); ) {
            if (!found.get(i).word) {
                pieces.add(found.get(i++));
                continue;
            }
            int taken = 1;
            String[] row = null;
            // The longest run of words that the glossary holds as one entry.
            for (int n = longestPhrase; n >= 1 && row == null; n--) {
                if (i + n > found.size()) {
                    continue;
                }
                List<String> key = new ArrayList<>();
                for (int k = i; k < i + n && found.get(k).word; k++) {
                    key.add(normalise(found.get(k).written));
                }
                if (key.size() == n) {
                    row = index.get(column).get(String.join(" ", key));
                    taken = n;
                }
            }
            if (row == null) {
                pieces.add(found.get(i++));
                continue;
            }
            StringBuilder written = new StringBuilder();
            for (int k = i; k < i + taken; k++) {
                String word = found.get(k).written;
                if (written.length() > 0 && written.charAt(written.length() - 1) != '\'' && written.charAt(written.length() - 1) != '’') {
                    written.append(' ');
                }
                written.append(word);
            }
            pieces.add(new Piece(written.toString(), row, true));
            i += taken;
        }
        return pieces;
    }

    private List<Piece> chinesePieces(String text, int column) {
        List<Piece> pieces = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            String[] row = null;
            int length = Math.min(longestChinese, text.length() - i);
            for (; length >= 1; length--) {
                row = index.get(column).get(text.substring(i, i + length));
                if (row != null) {
                    break;
                }
            }
            if (row != null) {
                pieces.add(new Piece(text.substring(i, i + length), row, true));
                i += length;
                continue;
            }
            int c = text.codePointAt(i);
            int end = i + Character.charCount(c);
            if (Character.isLetterOrDigit(c) && !isHan(c)) {
                // A Latin word or a number inside Chinese text is one word.
                while (end < text.length() && Character.isLetterOrDigit(text.codePointAt(end)) && !isHan(text.codePointAt(end))) {
                    end += Character.charCount(text.codePointAt(end));
                }
                pieces.add(new Piece(text.substring(i, end), null, true));
            } else if (isHan(c)) {
                pieces.add(new Piece(text.substring(i, end), null, true));
            } else if (c == '\n' || !Character.isWhitespace(c)) {
                pieces.add(new Piece(text.substring(i, end), null, false));
            }
            i = end;
        }
        return pieces;
    }

    /** A cell's translations, in order; none for an empty cell. */
    private static List<String> meanings(String cell) {
        List<String> meanings = new ArrayList<>();
        for (String meaning : cell.split("\\|")) {
            if (!meaning.trim().isEmpty()) {
                meanings.add(meaning.trim());
            }
        }
        return meanings;
    }

    private static boolean isHan(int c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    private static String normalise(String word) {
        return word.toLowerCase(Locale.ROOT).replace('’', '\'');
    }

    private static String punctuation(String mark, boolean toChinese) {
        if (toChinese) {
            int at = ASCII_PUNCT.indexOf(mark);
            return at >= 0 ? String.valueOf(WIDE_PUNCT.charAt(at)) : mark;
        }
        if ("、".equals(mark)) {
            return ",";
        }
        int at = WIDE_PUNCT.indexOf(mark);
        return at >= 0 ? String.valueOf(ASCII_PUNCT.charAt(at)) : mark;
    }

    private static boolean spaceBetween(String previous, String next, boolean toChinese) {
        if (previous.equals("\n") || next.equals("\n")) {
            return false;
        }
        int last = previous.codePointBefore(previous.length());
        int first = next.codePointAt(0);
        if (toChinese) {
            // Chinese needs no spaces, only two Latin words that stayed as they were are kept apart.
            return Character.isLetterOrDigit(last) && !isHan(last) && Character.isLetterOrDigit(first) && !isHan(first);
        }
        if (CLOSING.indexOf(first) >= 0 || OPENING.indexOf(last) >= 0 || last == '\'' || last == '’') {
            return false;
        }
        return last != '-' && first != '-';
    }
}
