package app.core;

import android.view.View;

import com.prinolix.ai.cartoonface.Activities.ShareActivity;

/**
 * The share screen's close button: leaves as back does.
 */
public class CloseClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public CloseClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
