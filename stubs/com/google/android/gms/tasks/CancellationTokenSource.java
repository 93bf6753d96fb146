// Compile-only stand-in for Play services' CancellationTokenSource (not served; no caller reaches it).
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    /**
     * Cancels nothing, unlike Play services' version.
     */
    public void cancel() {
    }
}
