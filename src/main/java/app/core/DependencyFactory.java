/*
 * Each get() or provide() call makes a new Dependency, checked non-null by Utils.checkNotNull,
 * through one shared factory instance.
 */
package app.core;

public final class DependencyFactory implements InstanceProvider {
    @Override
    public final Object get() {
        return provide();
    }

    public static Dependency provide() {
        Dependency instance = new Dependency();
        Utils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;

    }

    public static final DependencyFactory INSTANCE = new DependencyFactory();
}
