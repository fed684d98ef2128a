/*
 * Listens to the owner's fade animation on its action mode view. On start it shows the view,
 * announces a window state change and asks the parent to reapply insets. On end it pins alpha to 1
 * and detaches itself, clearing the owner's fadeAnimation.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class FadeListener extends ViewPropertyAnimatorListenerAdapter {
   
   public final AnimationHolder owner;

   public FadeListener(AnimationHolder holder) {
      this.owner = holder;
   }

   @Override
   public void onAnimationEnd(View view) {
      this.owner.actionModeView.setAlpha(1.0F);
      this.owner.fadeAnimation.setListener(null);
      this.owner.fadeAnimation = null;
   }

   @Override
   public void onAnimationStart(View view) {
      this.owner.actionModeView.setVisibility(View.VISIBLE);
      this.owner.actionModeView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
      if(this.owner.actionModeView.getParent() instanceof View) {
         ViewUtils.requestApplyInsets((View)this.owner.actionModeView.getParent());
      }

   }
}
