/*
 * Supplies a new ContextCache on each get call, built from the injected context provider and the
 * config provider held by the shared ServiceRegistry instance.
 */
package app.core;

import android.content.Context;

public final class ContextCacheFactory implements Provider {
   public final Provider<Context> contextProvider;

   public ContextCacheFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      // ServiceRegistry.instance must already be set when get is called, or this line throws a
      // NullPointerException.
      ContextCache cache = new ContextCache(this.contextProvider.get(), ServiceRegistry.instance.configProvider.get());
      Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
      return cache;
   }
}
