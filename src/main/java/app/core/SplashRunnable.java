package app.core;

import com.prinolix.ai.cartoonface.Activities.StartActivity;

/**
 * The launch screen's hand-off: runs its permission check.
 */
public class SplashRunnable implements Runnable {

    public final StartActivity activity;

    public SplashRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StartActivity.runPermissionCheck(activity);
    }
}
