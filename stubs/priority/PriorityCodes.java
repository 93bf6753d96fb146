// Stand-in for transport-runtime's PriorityMapping.
package priority;

public class PriorityCodes {
    public static Object fromValue(int value) {
        return null;
    }
}
