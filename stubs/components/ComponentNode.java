// Stand-in for firebase-components' CycleDetector.ComponentNode.
package components;

import java.util.HashSet;
import java.util.Set;

public class ComponentNode {
    public final Component component;
    public final Set<ComponentNode> dependents = new HashSet<>();
    public final Set<ComponentNode> dependencies = new HashSet<>();

    public ComponentNode(Component component) {
        this.component = component;
    }
}
