// Stand-in for firebase-components' Dependency.
package components;

public class Dependency {
    public int kind;
    public ComponentType target;
    public int injection;

    /**
     * Ignores type here, unlike firebase-components.
     */
    public static Dependency required(Class type) {
        return new Dependency();
    }
}
