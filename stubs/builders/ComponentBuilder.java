// Stand-in for firebase-components' Component.Builder.
package builders;

import components.Component;
import components.Dependency;

public class ComponentBuilder {
    public int type;
    public Object factory;

    public ComponentBuilder dependsOn(Dependency dependency) {
        return this;
    }

    public Component build() {
        // Builds without checking factory, unlike firebase-components, which throws when no
        // factory is set.
        return new Component();
    }
}
