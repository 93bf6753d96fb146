// Stand-in for firebase-components' ComponentContainer.
package container;

import java.util.Set;

public interface DependencyContainer {
    Set getAll(Class type);
}
