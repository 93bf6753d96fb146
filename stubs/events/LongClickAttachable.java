// Stand-in for FastAdapter's LongClickEventHook.
package events;

public interface LongClickAttachable {
}
