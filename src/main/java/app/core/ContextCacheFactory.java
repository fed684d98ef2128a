package app.core;

import android.content.Context;

public final class ContextCacheFactory implements rt2 {
   public final Provider2<Context> contextProvider;

   public ContextCacheFactory(Provider2<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   /**
    * Builds a new ContextCache on every call. The config comes from the global ServiceRegistry
    * rather than an injected provider.
    */
   @Override
   public final Object get() {
      ContextCache v = new ContextCache(this.contextProvider.get(), ServiceRegistry.instance.configProvider.get());
      Preconditions.checkNotNull(v, "Cannot return null from a non-@Nullable @Provides method");
      return v;
   }
}
