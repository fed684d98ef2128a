// Stand-in for Dagger's SetFactory.Builder: gathers the providers of one set.
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ProviderSetBuilder<T> {
    /**
     * Callers fill these lists directly; Dagger's builder uses add methods.
     */
    public final List<Provider<T>> individualProviders;
    public final List<Provider<Collection<T>>> collectionProviders;

    ProviderSetBuilder(int individualSize, int collectionSize) {
        individualProviders = new ArrayList<>(individualSize);
        collectionProviders = new ArrayList<>(collectionSize);
    }

    public ProviderSetFactory<T> build() {
        return new ProviderSetFactory<>(individualProviders, collectionProviders);
    }
}
