package app.core;

/**
 * Shared provider of {@link ThumbnailData}, backed by a
 * {@link ThumbnailFactory} wrapped in a {@link DoubleCheckProvider}.
 */
public final class SingletonProvider implements Provider
{
    public final Provider<ThumbnailData> provider;

    public SingletonProvider()
    {
        ThumbnailFactory factory = new ThumbnailFactory();
        DoubleCheckProvider<ThumbnailData> doubleCheck =
                new DoubleCheckProvider<ThumbnailData>(factory);
        // Every get() goes through this one wrapper around a single factory.
        this.provider = Preconditions.ensure(doubleCheck);
    }

    /**
     * Created when the class initializes. The field is not final.
     */
    public static SingletonProvider INSTANCE = new SingletonProvider();

    @Override
    public final Object get()
    {
        return this.provider.get();
    }

}
