/*
 * Keeps an intent, fragment and request code until perform(), which starts the activity for result
 * from that fragment.
 */
package app.core;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class StartActivityAction extends DeferredAction {
    public final Fragment fragment;
    public final Intent intent;
    public final int requestCode;

    public StartActivityAction(Intent intent, Fragment fragment, int i) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = i;
    }

    @Override
    public final void perform() {
        Intent intent = this.intent;
        // With a null intent, perform() does nothing and never touches the fragment.
        if (intent != null) {
            this.fragment.startActivityForResult(intent, this.requestCode);
        }
    }
}
