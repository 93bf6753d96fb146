// Stand-in for Crashlytics' report model Thread.Builder.
package threads;

import java.util.List;

public class ThreadBuilder {
    public List frames;
    public String name;
    public int importance;

    /**
     * Returns null; Crashlytics' builder returns the built thread.
     */
    public Object build() {
        return null;
    }
}
