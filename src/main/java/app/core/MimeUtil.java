/*
 * Tells audio from video mime types by their prefix; a null type is neither.
 */
package app.core;

/** Mime type checks by top-level type. */
public final class MimeUtil {

    private MimeUtil() {
    }

    public static boolean isAudio(String mimeType) {
        // The match is case-sensitive, so "Audio/mp4" is not audio.
        return mimeType != null && mimeType.startsWith("audio/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
