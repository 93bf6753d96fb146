// Stand-in for kotlinx.coroutines' CompletableDeferredImpl.
package app.coroutines.job;

public class DeferredJob extends JobCore {
}
