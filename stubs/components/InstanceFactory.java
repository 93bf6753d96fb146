// Stand-in for firebase-components' ComponentFactory.
package components;

import container.DependencyContainer;

public interface InstanceFactory {
    Object d(DependencyContainer container);
}
