// Stand-in for transport-runtime's SynchronizationGuard.
package guard;

public interface SyncGuard {
}
