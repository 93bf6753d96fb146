// Stand-in for FastAdapter's EventHook.
package hooks;

public interface Attachable {
}
