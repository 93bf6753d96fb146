// Stand-in for transport-runtime's SynchronizationGuard.CriticalSection.
package sync;

public interface GuardedWork {
    Object b();
}
