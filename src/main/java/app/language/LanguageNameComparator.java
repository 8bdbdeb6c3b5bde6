package app.language;

import java.util.Comparator;

/**
 * Orders languages by name, as the language picker lists them. Kinds 2 (all languages), 3 (those
 * offered for download) and 4 (the downloaded ones) all compare the names alike.
 */
public final class LanguageNameComparator implements Comparator {
    public final int kind;

    public LanguageNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Language) a).name.compareTo(((Language) b).name);
    }
}
