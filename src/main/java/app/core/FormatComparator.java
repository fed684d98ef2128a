package app.core;

import java.util.Comparator;

/**
 * Orders formats with the preferred language first (none when it is null), then by mime type and
 * then by language; null sorts last.
 */
public final class FormatComparator implements Comparator<Format> {
    public final String preferredLanguage;

    public FormatComparator(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    @Override
    public int compare(Format a, Format b) {
        int result = Boolean.compare(TaskState.matchesName(b, preferredLanguage), TaskState.matchesName(a, preferredLanguage));
        if (result == 0) {
            result = compareText(a.mimeType, b.mimeType);
        }
        return result != 0 ? result : compareText(a.language, b.language);
    }

    private static int compareText(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareTo(b);
    }
}
