/*
 * PlaybackStarter must prepare an AnimationSet2 period only once every sample queue has an
 * upstream format; a run while any queue lacks one leaves the period unprepared. Once all formats
 * are known, a run builds one track group per queue and flags the audio queue. It then tells both
 * listeners once: first with a timeline taken from the seek map, then with the period itself.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackStarterTest {

    @Test
    public void publishesTrackGroupsOnlyOnceEveryQueueKnowsItsFormat() {
        List<Object> told = new ArrayList<>();
        // Both listeners add to told, so the order of its entries shows which listener fired
        // first.
        AnimationSet2 period = new AnimationSet2((timeline, manifest) -> told.add(timeline), told::add);
        AnimationSet2.SampleQueue text = new AnimationSet2.SampleQueue();
        AnimationSet2.SampleQueue audio = new AnimationSet2.SampleQueue();
        period.sampleQueues.put(1, text);
        period.sampleQueues.put(2, audio);
        period.seekMap = new AnimationSet2.SeekMap(5_000_000L, true);
        period.sampleQueuesBuilt = true;
        audio.upstreamFormat = new StreamFormat("audio/aac", "en");
        PlaybackStarter starter = new PlaybackStarter(period);

        // The text queue has no format yet, so nothing is published.
        starter.run();
        assertFalse(period.prepared);
        assertNull(period.trackGroups);

        text.upstreamFormat = new StreamFormat("text/vtt", "en");
        starter.run();
        // Running twice after the formats are known must still notify only once, which the size of
        // 2 for told confirms.
        starter.run();
        assertTrue(period.prepared);
        assertEquals(2, period.trackGroups.length);
        assertSame(text.upstreamFormat, period.trackGroups.groups[0].formats[0]);
        assertArrayEquals(new boolean[] {false, true}, period.audioVideoFlags);
        assertTrue(period.haveAudioVideoTracks);
        assertEquals(2, told.size());
        assertEquals(5_000_000L, ((StaticTimeline) told.get(0)).durationUs);
        assertTrue(((StaticTimeline) told.get(0)).isSeekable);
        assertSame(period, told.get(1));
    }
}
