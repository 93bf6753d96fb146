// Stand-in for transport-runtime's scheduling Scheduler.
package scheduling;

public interface Scheduler {
}
