package app.core;

/**
 * A {@link Factory} of {@link Dependency}.
 */
public final class DefaultObjectFactory implements Factory {

  /**
   * Object instance.
   */
  public static final DefaultObjectFactory INSTANCE = new DefaultObjectFactory();

  /**
   * Each call builds a new DefaultObject, and get() delegates here, so nothing is cached.
   */
  public static Dependency create() {
    //    提供自定义的 Dependency 对象
    final DefaultObject instance = new DefaultObject();
    // Keeps the non-null contract of the provides method.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object get() {
    return create();
  }
}
