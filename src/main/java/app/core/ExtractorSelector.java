/*
 * Picks, at most once, the first extractor whose sniff accepts the stream, rewinds the input after
 * each attempt, then hands the chosen extractor the sink and caches it for later calls.
 */
package app.core;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;

public final class ExtractorSelector {
    public final StreamExtractor[] extractors;
    public final ExtractorSink output;
    public StreamExtractor selectedExtractor;

    public ExtractorSelector(StreamExtractor[] extractors, ExtractorSink output) {
        this.extractors = extractors;
        this.output = output;
    }

    /**
     * Once an extractor is cached, later calls return it at once, without sniffing or calling init
     * again, even for a different input or uri.
     */
    public final StreamExtractor selectExtractor(StreamInput input, Uri uri) throws IOException, InterruptedException {
        if (selectedExtractor != null)
            return selectedExtractor;
        // Extractors are tried in array order, so an earlier one wins when several accept. The
        // finally block resets the position to 0 whether sniff accepts, rejects or runs out of
        // input, so the chosen extractor starts reading from the beginning. The input must be a
        // DefaultStreamInput or the cast throws.
        for (StreamExtractor extractor : extractors) {
            try {
                if (extractor.sniff(input)) {
                    selectedExtractor = extractor;
                    break;
                }
            } catch (EOFException e) {
                // The input ended while sniffing; try the next extractor.
            } finally {
                ((DefaultStreamInput) input).position = 0;
            }
        }
        // Both an empty extractor array and an array where no extractor accepts reach this throw,
        // with the extractor names in the message.
        if (this.selectedExtractor == null) {
            String names = TextUtils2.describe(this.extractors);
            throw new UnsupportedStreamException(StringHelper.join(StringHelper.sizeHint(names, 58), "None of the available extractors (", names, ") could read the stream."), uri);
        }
        this.selectedExtractor.init(this.output);
        return this.selectedExtractor;
    }
}
