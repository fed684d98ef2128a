/*
 * Finishes preparing an AnimationSet2 once its seek map is known, its sample queues are built and
 * every queue has an upstream format. It then builds one FormatGroup per queue, flags audio and
 * video tracks and records the duration. It marks the period prepared and notifies the listener,
 * then the callback. Until then each run returns early.
 */
package app.core;

public final class PlaybackStarter implements Runnable {
   
   public final AnimationSet2 host;

   public PlaybackStarter(AnimationSet2 host) {
      this.host = host;
   }

   @Override
   public final void run() {
      AnimationSet2 period = this.host;
      // The prepared check makes every run after a successful one do nothing; the released check
      // stops work on a period already torn down.
      if (!period.released && !period.prepared && period.seekMap != null && period.sampleQueuesBuilt) {
         int size = period.sampleQueues.size();
         // Every queue must know its format before the tracks can be published
         for (int i = 0; i < size; i++) {
            if (period.sampleQueues.valueAt(i).getUpstreamFormat() == null) {
               // Leaves prepared false, so a later run can try again once the missing format
               // arrives.
               return;
            }
         }
         period.loadCondition.close();
         FormatGroup[] groups = new FormatGroup[size];
         period.audioVideoFlags = new boolean[size];
         period.trackEnabled = new boolean[size];
         period.durationUs = period.seekMap.getDurationUs();
         for (int i = 0; i < size; i++) {
            StreamFormat format = period.sampleQueues.valueAt(i).getUpstreamFormat();
            groups[i] = new FormatGroup(format);
            String mimeType = format.mimeType;
            boolean isAudioVideo = MimeUtil.isVideo(mimeType) || MimeUtil.isAudio(mimeType);
            period.audioVideoFlags[i] = isAudioVideo;
            // Once any track is audio or video the flag stays true, because later tracks only OR
            // into it.
            period.haveAudioVideoTracks = isAudioVideo | period.haveAudioVideoTracks;
         }
         period.trackGroups = new FormatGroupArray(groups);
         // Set before the notifications, so a listener or callback calling back into the period
         // sees it as prepared.
         period.prepared = true;
         period.listener.onSourceInfoRefreshed(new StaticTimeline(period.durationUs, period.seekMap.isSeekable()), null);
         period.callback.onPrepared(period);
      }
   }
}
