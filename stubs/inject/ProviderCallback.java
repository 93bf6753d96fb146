// Stand-in for firebase-components' Deferred.DeferredHandler.
package inject;

public interface ProviderCallback {
    void e(ValueProvider provider);
}
