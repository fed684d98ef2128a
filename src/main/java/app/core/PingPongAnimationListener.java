/*
 * Drives one half of an endless pulse: when zoomIn ends, this listener starts zoomOut on the view
 * and gives it a RestartAnimationListener, which starts zoomIn again; zoomIn still has this
 * listener, so the cycle repeats.
 */
package app.core;

import android.view.View;
import android.view.animation.Animation;

public final class PingPongAnimationListener implements Animation.AnimationListener {
   public final Animation zoomIn;
   public final View view;
   public final Animation zoomOut;

   public PingPongAnimationListener(View view, Animation zoomOut, Animation zoomIn) {
      this.view = view;
      this.zoomOut = zoomOut;
      this.zoomIn = zoomIn;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.view.startAnimation(this.zoomOut);
      // A new RestartAnimationListener is created on every cycle.
      this.zoomOut.setAnimationListener(new RestartAnimationListener(this));
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
