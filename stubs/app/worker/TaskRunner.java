// Stand-in for Crashlytics' background workers holder (its disk-write queue).
package app.worker;

public class TaskRunner {
    public Object queue;
}
