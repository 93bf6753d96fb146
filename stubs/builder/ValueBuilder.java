// Stand-in for Crashlytics' report model builders (rollout assignment, binary image).
package builder;

public class ValueBuilder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public ValueBuilder(int kind) {
    }

    public Object buildRollout() {
        return null;
    }

    public Object buildImage() {
        return null;
    }
}
