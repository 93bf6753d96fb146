// Stand-in for firebase-common's FirebaseApp.
package core;

import android.content.Context;

public class AppInstance {
    public Context context;

    public void ensureActive() {
    }
}
