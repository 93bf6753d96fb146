// Stand-in for transport-runtime's SQLiteEventStore constructor under the name ServiceFactory uses; the same thing as persistence.EventStore.
package storage;

import provider.Provider;
import time.Clock;

public class LocalEventStore extends persistence.EventStore implements EventRepository {
    public LocalEventStore(Clock wallClock, Clock monotonicClock, StoreConfig config, SchemaManager schemaManager, Provider packageName) {
    }
}
