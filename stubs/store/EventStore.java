// Stand-in for transport-runtime's Uploader under the name ServiceRuntime uses; the same thing as scheduling.EventStore.
package store;

public class EventStore extends scheduling.EventStore {
}
