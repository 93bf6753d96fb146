// Stand-in for transport-runtime's EventStoreConfig.
package storage;

public class StoreConfig {
}
