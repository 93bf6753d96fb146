// Stand-in for androidx.datastore's SingleProcessDataStore: the suspend steps its kept frames re-enter; see FileStore.
package app.coroutines.internal;

import kotlin.coroutines.Continuation;

public abstract class SingleProcessDataStore extends FileStore {
    public static Object c(SingleProcessDataStore store, Object message, Continuation frame) {
        return null;
    }

    public abstract Object e(Continuation frame);

    public abstract Object f(Continuation frame);

    public abstract Object g(Continuation frame);

    public abstract Object h(Continuation frame);

    public abstract Object i(Continuation frame);

    public abstract Object j(Continuation frame, Object transform, Object context);

    public abstract Object k(Object data, Continuation frame);
}
