package app.core;

import android.os.ConditionVariable;
import android.util.SparseArray;

/** A media period being prepared: its sample queues, seek map and, once prepared, its tracks. */
public final class AnimationSet2 {
    public final SparseArray<SampleQueue> sampleQueues = new SparseArray<>();
    public final ConditionVariable loadCondition = new ConditionVariable();
    public final Listener listener;
    public final Callback callback;
    public boolean released;
    public boolean prepared;
    public boolean sampleQueuesBuilt;
    public SeekMap seekMap;
    public long durationUs;
    public boolean[] audioVideoFlags;
    public boolean[] trackEnabled;
    public boolean haveAudioVideoTracks;
    public FormatGroupArray trackGroups;

    public AnimationSet2(Listener listener, Callback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    /** Told the source's timeline once the period is prepared. */
    public interface Listener {
        void onSourceInfoRefreshed(StaticTimeline timeline, Object manifest);
    }

    /** Told when the period is prepared. */
    public interface Callback {
        void onPrepared(AnimationSet2 period);
    }

    /** The samples of one track; its upstream format is null until the extractor reports it. */
    public static final class SampleQueue {
        public StreamFormat upstreamFormat;

        public StreamFormat getUpstreamFormat() {
            return upstreamFormat;
        }
    }

    /** The stream's duration and whether it can be sought. */
    public static final class SeekMap {
        public final long durationUs;
        public final boolean seekable;

        public SeekMap(long durationUs, boolean seekable) {
            this.durationUs = durationUs;
            this.seekable = seekable;
        }

        public long getDurationUs() {
            return durationUs;
        }

        public boolean isSeekable() {
            return seekable;
        }
    }
}
