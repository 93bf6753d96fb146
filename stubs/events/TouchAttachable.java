// Stand-in for FastAdapter's TouchEventHook.
package events;

public interface TouchAttachable {
}
