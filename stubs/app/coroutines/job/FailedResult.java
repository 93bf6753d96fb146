// Stand-in for kotlinx.coroutines' internal CompletedExceptionally.
package app.coroutines.job;

public class FailedResult {
    /**
     * Keeps neither the cause nor the handled flag, unlike kotlinx.coroutines'
     * CompletedExceptionally, which stores both.
     */
    public FailedResult(Throwable cause, boolean handled) {
    }
}
