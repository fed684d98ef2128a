/*
 * Each get call takes a fresh SourceData from the provider and wraps it in a new SourceHolder.
 */
package app.core;

public final class SourceHolderFactory implements ObjectFactory {
    public final ValueProvider<SourceData> provider;

    public SourceHolderFactory(ValueProvider<SourceData> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new SourceHolder(this.provider.get());
    }
}
