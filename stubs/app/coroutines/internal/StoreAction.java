// Stand-in for a datastore-like suspend action whose frame is ContinuationWrapper.
package app.coroutines.internal;

public interface StoreAction {
    Object execute(Object input, ContinuationWrapper frame);
}
