/*
 * Supplies SettingsData through a provider built once per instance. A new SettingsSource is
 * wrapped in a DoubleCheckProvider, checked by Preconditions.ensure, and every get call forwards
 * to it.
 */
package app.core;

public final class SingletonSupplier implements Provider {
    public static SingletonSupplier INSTANCE = new SingletonSupplier();
    public final Provider<SettingsData> supplier;

    public SingletonSupplier() {
        SettingsSource source = new SettingsSource();
        DoubleCheckProvider provider = new DoubleCheckProvider<>(source);
        this.supplier = Preconditions.ensure(provider);
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
