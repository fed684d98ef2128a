/*
 * ExtractorSelector must try each StreamExtractor in array order on the same input, with every
 * sniff starting at position 0. It must init only the first match, with the selector's own sink,
 * and keep returning that extractor. With no match it throws UnsupportedStreamException naming all
 * extractors in array order. The Magic subclasses log each call to calls, so the tests check the
 * call order as well as the result.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ExtractorSelectorTest {
    private final List<String> calls = new ArrayList<>();
    private final ExtractorSink sink = new ExtractorSink() { };

    abstract class Magic implements StreamExtractor {
        final String magic;

        Magic(String magic) {
            this.magic = magic;
        }

        @Override
        public boolean sniff(StreamInput input) throws IOException, InterruptedException {
            // Logging the position before reading proves that the selector rewinds the input
            // between candidates.
            calls.add(getClass().getSimpleName() + " sniff at " + ((DefaultStreamInput) input).position);
            byte[] head = new byte[magic.length()];
            input.readFully(head, 0, head.length);
            // For "RIFFxxxxWAVE", Ogg reads "RIFF" and fails against "OggS", while Wav matches.
            return new String(head).equals(magic);
        }

        @Override
        public void init(ExtractorSink output) {
            // A different sink would log " init elsewhere", so the expected log also proves the
            // selector passes its own sink through.
            calls.add(getClass().getSimpleName() + (output == sink ? " init" : " init elsewhere"));
        }
    }

    class Ogg extends Magic {
        Ogg() {
            super("OggS");
        }
    }

    class Wav extends Magic {
        Wav() {
            super("RIFF");
        }
    }

    class Mp4Box extends Magic {
        Mp4Box() {
            super("ftypisom");
        }
    }

    @Test
    public void sniffsInTurnFromStartInitsFirstMatchAndKeepsIt() throws Exception {
        Wav wav = new Wav();
        ExtractorSelector selector = new ExtractorSelector(new StreamExtractor[] {new Ogg(), wav, new Mp4Box()}, sink);
        DefaultStreamInput input = new DefaultStreamInput("RIFFxxxxWAVE".getBytes());

        assertSame(wav, selector.selectExtractor(input, null));
        assertEquals(0, input.position);
        // The second call adds nothing to the log: there is no new sniff or init, and Mp4Box is
        // never tried.
        assertSame(wav, selector.selectExtractor(input, null));
        assertEquals(List.of("Ogg sniff at 0", "Wav sniff at 0", "Wav init"), calls);
    }

    @Test
    public void namesEveryExtractorWhenNoneReadsTheStream() {
        ExtractorSelector selector = new ExtractorSelector(new StreamExtractor[] {new Mp4Box(), new Ogg(), new Wav()}, sink);

        UnsupportedStreamException e = assertThrows(UnsupportedStreamException.class,
                () -> selector.selectExtractor(new DefaultStreamInput("ID3".getBytes()), null));
        assertEquals("None of the available extractors (Mp4Box, Ogg, Wav) could read the stream.", e.getMessage());
        assertEquals(List.of("Mp4Box sniff at 0", "Ogg sniff at 0", "Wav sniff at 0"), calls);
    }
}
