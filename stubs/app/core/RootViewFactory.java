// Stand-in for the ad SDK's root view factory: the view module's view.
package app.core;

import android.view.View;

public final class RootViewFactory {
    public static Provider<View> create(ViewModule module) {
        return () -> module.view;
    }
}
