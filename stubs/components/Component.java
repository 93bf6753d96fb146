// Stand-in for firebase-components' Component.
package components;

import java.util.Set;

public class Component {
    public Set<ComponentType> providedInterfaces;
    public int type;
    public Set<Dependency> dependencies;

    /**
     * Ignores type here; firebase-components records it as provided.
     */
    public static builders.ComponentBuilder builder(Class type) {
        return new builders.ComponentBuilder();
    }
}
