/*
 * Closes the pulse loop: when zoomOut ends, it restarts the owner's zoomIn on the owner's view;
 * zoomIn still has the owner as its listener, so zoomOut follows again.
 */
package app.core;

import android.view.animation.Animation;

public class RestartAnimationListener implements Animation.AnimationListener {
   public final PingPongAnimationListener owner;

   public RestartAnimationListener(PingPongAnimationListener owner) {
      this.owner = owner;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      owner.view.startAnimation(owner.zoomIn);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
