// Stand-in for the ad SDK's content view factory: each get() builds a new one around the module's view.
package app.core;

public final class ContentViewFactory {
    public static Provider<ContentView> create(ViewModule module) {
        return () -> new ContentView(module.view);
    }
}
