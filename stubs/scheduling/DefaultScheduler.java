// Stand-in for transport-runtime's DefaultScheduler.
package scheduling;

import java.util.concurrent.Executor;

import guard.SyncGuard;
import registry.BackendRegistry;
import storage.EventRepository;
import store.WorkScheduler;

public class DefaultScheduler implements Scheduler {
    /**
     * Ignores its arguments; transport-runtime's keeps them.
     */
    public DefaultScheduler(Executor executor, BackendRegistry registry, WorkScheduler workScheduler, EventRepository eventStore, SyncGuard guard) {
    }
}
