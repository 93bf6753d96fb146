// Stand-in for FastAdapter's ClickEventHook.
package events;

public interface ClickAttachable {
}
