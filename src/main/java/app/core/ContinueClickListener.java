package app.core;

import android.content.Intent;
import android.view.View;

import com.prinolix.ai.cartoonface.Activities.GalleryActivity;
import com.prinolix.ai.cartoonface.Activities.ShareActivity;

/**
 * The share screen's continue: drops the edit and goes back to the gallery for a new photo.
 */
public class ContinueClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public ContinueClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhotoHelper.logScreenEvent("continue");
        activity.clearCachedBitmaps();
        if (!PhotoHelper.adLoaded) {
            AdRefresher.showAdWithTarget(activity, "gallery", "", -1, true);
        } else {
            activity.startActivity(new Intent(activity, GalleryActivity.class));
            activity.finish();
        }
    }
}
