// Stand-in for Dagger's SetFactory: each get() collects its providers' values into a new set.
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ProviderSetFactory<T> implements Provider<Set<T>> {
    private final List<Provider<T>> individual;
    private final List<Provider<Collection<T>>> collections;

    ProviderSetFactory(List<Provider<T>> individual, List<Provider<Collection<T>>> collections) {
        this.individual = individual;
        this.collections = collections;
    }

    public static <T> ProviderSetBuilder<T> builder(int individualSize, int collectionSize) {
        return new ProviderSetBuilder<>(individualSize, collectionSize);
    }

    @Override
    public Set<T> get() {
        // Keeps nulls and gives a mutable set; Dagger's SetFactory rejects nulls and returns an
        // unmodifiable set.
        Set<T> set = new LinkedHashSet<>();
        for (Provider<T> provider : individual) {
            set.add(provider.get());
        }
        for (Provider<Collection<T>> provider : collections) {
            set.addAll(provider.get());
        }
        return set;
    }
}
