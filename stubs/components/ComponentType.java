// Stand-in for firebase-components' Qualified (a provided interface).
package components;

public class ComponentType {
}
