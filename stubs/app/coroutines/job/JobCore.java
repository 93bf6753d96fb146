// Stand-in for kotlinx.coroutines' JobSupport internals (state and completion attempt).
package app.coroutines.job;

public class JobCore {
    public Object getState() {
        return null;
    }

    public Object tryComplete(Object state, Object proposedUpdate) {
        return null;
    }
}
