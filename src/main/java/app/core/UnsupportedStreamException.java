package app.core;

import android.net.Uri;

import java.io.IOException;

/** Thrown when no extractor can read a stream. */
public final class UnsupportedStreamException extends IOException {
    public final Uri uri;

    public UnsupportedStreamException(String message, Uri uri) {
        super(message);
        this.uri = uri;
    }
}
