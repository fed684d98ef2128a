// Stand-in for the ad SDK's view module: the ad's root view.
package app.core;

import android.view.View;

public class ViewModule {
    public final View view;

    public ViewModule(View view) {
        this.view = view;
    }
}
