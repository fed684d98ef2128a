/*
 * Singleton that hands out, through a wrapped source, the single FlagSetImpl created with
 * INSTANCE. initialize refreshes that object and always returns true.
 */
package app.core;

public final class FlagSetHolder implements LazySource {
    public static FlagSetHolder INSTANCE = new FlagSetHolder();
    public final LazySource<FlagSet> provider = ProvisionChecks.wrap(new InstanceSource<>(new FlagSetImpl()));

    public static boolean initialize() {
        ((FlagSetImpl) INSTANCE.obtain()).refresh();
        return true;
    }

    @Override
    public final Object obtain() {
        return this.provider.obtain();
    }
}
