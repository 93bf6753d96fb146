// Stand-in for firebase-components' CycleDetector.Dep key.
package components;

public class ComponentKey {
    public ComponentKey(ComponentType type, boolean set) {
    }
}
