// Stand-in for FastAdapter's MenuEventHook.
package events;

public interface MenuAttachable {
}
