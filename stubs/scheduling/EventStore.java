// Stand-in for transport-runtime's Uploader (its clock, event store and work scheduler).
package scheduling;

public class EventStore {
    public Object clock;
    public Object store;
    public Object scheduler;
}
