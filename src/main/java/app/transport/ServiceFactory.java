/*
 * Builds one of three transport objects on demand, selected by switchIndex: 0 gives a
 * ServiceRuntime, 1 a DefaultScheduler, and any other value a LocalEventStore. Each get() call
 * asks the providers for their values in position and constructs a new object. The same provider
 * slot therefore holds a different type for each index.
 */
package app.transport;

import java.util.concurrent.Executor;

import factory.Factory;
import guard.SyncGuard;
import provider.Provider;
import registry.BackendRegistry;
import scheduling.DefaultScheduler;
import scheduling.Scheduler;
import storage.EventRepository;
import storage.LocalEventStore;
import storage.SchemaManager;
import storage.StoreConfig;
import store.EventStore;
import store.WorkInitializer;
import store.WorkScheduler;
import time.Clock;

public final class ServiceFactory implements Factory {
  public final int switchIndex;
  public final Provider primaryProvider;
  public final Provider secondaryProvider;
  public final Provider thirdProvider;
  public final Provider fourthProvider;
  public final Provider fifthProvider;

  /**
   * What each slot must supply depends on switchIndex; a mismatch only shows up as a
   * ClassCastException inside get().
   */
  public ServiceFactory(
      Provider primaryProvider,
                        Provider secondaryProvider,
                        Factory thirdProvider,
                        Provider fourthProvider,
                        Provider fifthProvider,
                        int switchIndex) {
    this.switchIndex = switchIndex;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public Object get() {
    switch (switchIndex) {
      case 0:
        return new ServiceRuntime(
            (Clock) primaryProvider.get(), (Clock) secondaryProvider.get(), (Scheduler) thirdProvider.get(), (EventStore) fourthProvider.get(), (WorkInitializer) fifthProvider.get());
      case 1:
        return new DefaultScheduler(
                (Executor) primaryProvider.get(),
              (BackendRegistry) secondaryProvider.get(),
              (WorkScheduler) thirdProvider.get(),
              (EventRepository) fourthProvider.get(),
              (SyncGuard) fifthProvider.get());
      default:
          // The fifth provider is passed as the provider itself, so its value is not fetched here.
          return new LocalEventStore((Clock) primaryProvider.get(), (Clock) secondaryProvider.get(), (StoreConfig) thirdProvider.get(), (SchemaManager) fourthProvider.get(), fifthProvider);
    }
  }
}
