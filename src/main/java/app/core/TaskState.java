package app.core;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskState extends BaseState {
    public final AtomicReference<RequestHolder> state = new AtomicReference<>(new RequestHolder());

    // -1 means unset and sorts below any set value.
    public static int compareSafe(int cmp1, int cmp2) {
        if (cmp1 == -1) {
            return cmp2 == -1 ? 0 : -1;
        }
        if (cmp2 == -1) {
            return 1;
        }
        // Plain difference, so only the sign matters. For example, 5 and 3 give 2.
        return cmp1 - cmp2;
    }

    // Looks at the low two bits: 3 always matches, 2 only when loop is set.
    public static boolean isFlagSet(int flags, boolean loop) {
        // For example, flags 6 gives 2, which matches only when loop is true.
        int set = flags & 3;
        return set == 3 || (loop && set == 2);
    }

    /**
     * A null lang never matches. Only format.language is normalized before comparing.
     */
    public static boolean matchesName(Format format, String lang) {
        return lang != null && TextUtils.equals(lang, TextUtils2.normalize(format.language));
    }
}
