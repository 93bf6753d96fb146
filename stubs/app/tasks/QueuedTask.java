// Stand-in for Crashlytics' UserMetadata serialize task.
package app.tasks;

public class QueuedTask {
    public QueuedTask(Object owner, int kind) {
    }
}
