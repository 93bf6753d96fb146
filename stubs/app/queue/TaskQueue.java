// Stand-in for Crashlytics' CrashlyticsWorker queue.
package app.queue;

public class TaskQueue {
    /**
     * Drops the task here; Crashlytics' worker runs it on its queue.
     */
    public void submit(Object task) {
    }
}
