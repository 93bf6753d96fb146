// Stand-in for a firebase-common platform callback type.
package platform;

public interface PlatformHook {
}
