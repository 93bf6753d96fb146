// Stand-in for transport-runtime's LogEventDropped.Reason.
package events;

public class DropReason {
    public int code;
}
