// Stand-in for firebase-installations's CrossProcessLock.
package sync;

import android.content.Context;

public class WaveHelper {
    /**
     * Always null here; CrossProcessLock returns a held lock unless locking fails.
     */
    public static WaveHelper acquire(Context context) {
        return null;
    }

    public void release() {
    }
}
