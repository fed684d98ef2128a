/*
 * Logs the "pro" screen event, then starts SplashActivityUpdated from the ShareActivity the
 * listener was built with.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.prinolix.ai.cartoonface.Activities.ShareActivity;
import com.prinolix.ai.cartoonface.Activities.SplashActivityUpdated;

/**
 * The share screen's premium button: opens the subscription screen.
 */
public class PremiumClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public PremiumClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Logging comes first, so the event is recorded even if starting the screen fails.
        PhotoHelper.logScreenEvent("pro");
        activity.startActivity(new Intent(activity, SplashActivityUpdated.class));
    }
}
