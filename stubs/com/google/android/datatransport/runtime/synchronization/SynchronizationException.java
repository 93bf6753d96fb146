// Stand-in for transport-runtime's SynchronizationException (transport-runtime is not served).
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
