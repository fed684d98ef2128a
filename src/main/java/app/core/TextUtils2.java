package app.core;

import java.util.Locale;

/** Text helpers for media: extractor names and language codes. */
public final class TextUtils2 {

    private TextUtils2() {
    }

    /** The simple class names of the objects, joined by ", ". */
    public static String describe(Object[] objects) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            builder.append(i == 0 ? "" : ", ").append(objects[i].getClass().getSimpleName());
        }
        return builder.toString();
    }

    /** The language code in its normal (lower case) form, or null for null. */
    public static String normalize(String language) {
        return language == null ? null : new Locale(language).getLanguage();
    }
}
