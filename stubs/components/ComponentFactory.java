// Stand-in for a firebase-components ComponentFactory lambda.
package components;

public class ComponentFactory {
    public ComponentFactory(Object value, int kind) {
    }
}
