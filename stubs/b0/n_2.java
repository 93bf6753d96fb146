// Stand-in for androidx.datastore's DataMigrationInitializer.Companion (obfuscated b0.n_2).
package b0;

import java.util.List;

import app.coroutines.internal.DataStoreUpdater;
import kotlin.coroutines.Continuation;

public final class n_2 {
    public static Object g(n_2 owner, Object migrations, Object api, Continuation frame) {
        return null;
    }

    public Object runSuspendHandlers(List migrations, DataStoreUpdater api) {
        return null;
    }
}
