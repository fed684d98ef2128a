package app.core;

import android.view.View;

import com.prinolix.ai.cartoonface.Activities.EditActivity;

/**
 * Listener of the edit screen's banner: the banner's area shows only once an ad has loaded.
 */
public class AdListenerImpl extends AdCallback {

    public final EditActivity activity;

    public AdListenerImpl(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adViewContainer.setVisibility(View.GONE);
    }
}
