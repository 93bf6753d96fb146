// Stand-in for firebase-common's UI-thread executor instance.
package executors;

public class DefaultExecutor {
    public static final DefaultExecutor INSTANCE = new DefaultExecutor();
}
