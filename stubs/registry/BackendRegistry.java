// Stand-in for transport-runtime's BackendRegistry.
package registry;

public interface BackendRegistry {
}
