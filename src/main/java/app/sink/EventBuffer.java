/*
 * Collects prefixed messages into an EntryStore and schedules a QueuedTask on a TaskRunner's
 * queue. append adds the message under the object's lock and sets the store reference's mark. It
 * then uses a compare-and-set on pending, so concurrent appends submit a new task only when that
 * slot was empty.
 */
package app.sink;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.queue.TaskQueue;
import app.store.EntryStore;
import app.tasks.QueuedTask;
import app.worker.TaskRunner;

public final class EventBuffer {
    public Serializable pending;
    public Object runner;
    public Object buffer;
    public boolean debug;

    public EventBuffer(TaskRunner runner, boolean debug) {
        this.runner = runner;
        this.pending = new AtomicReference<>(null);
        this.debug = debug;
        // Debug mode gives the store a capacity of 8192 entries instead of 1024.
        int cap = debug ? 8192 : 1024;
        this.buffer = new AtomicMarkableReference<>(new EntryStore(cap), false);
    }

    public boolean append(String prefix, String message) {
        synchronized (this) {
            // A rejected add returns false without setting the mark or scheduling anything.
            if (!((EntryStore) ((AtomicMarkableReference) buffer).getReference()).add(prefix, message)) {
                return false;
            }
            ((AtomicMarkableReference) buffer).set(((AtomicMarkableReference) buffer).getReference(), true);
        }
        // Submit a task only if none is already pending.
        final QueuedTask task = new QueuedTask(this, 2);
        // If the swap fails but the slot then reads null, it was emptied in between, so the loop
        // retries the swap instead of returning.
        while (!((AtomicReference) pending).compareAndSet(null, task)) {
            if (((AtomicReference) pending).get() != null) {
                return true;
            }
        }
        ((TaskQueue) ((TaskRunner) runner).queue).submit(task);
        return true;
    }

    /**
     * Leaves runner, pending and buffer null, so append throws NullPointerException unless the
     * other constructor's setup is used.
     */
    public EventBuffer() {}
}
