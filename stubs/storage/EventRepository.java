// Stand-in for transport-runtime's persistence EventStore interface.
package storage;

public interface EventRepository {
}
