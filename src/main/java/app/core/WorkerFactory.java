/*
 * Builds a new Worker on each get() call from whatever the executor and work-queue providers
 * return at that moment.
 */
package app.core;

import java.util.concurrent.Executor;

public final class WorkerFactory implements Factory {
   public final Provider<Executor> executorProvider;
   public final Provider<WorkQueue> workQueueProvider;

   public WorkerFactory(Provider<Executor> executorProvider, Provider<WorkQueue> workQueueProvider) {
      this.executorProvider = executorProvider;
      this.workQueueProvider = workQueueProvider;
   }

   @Override
   public final Object get() {
      return new Worker(this.executorProvider.get(), this.workQueueProvider.get());
   }
}
