// Compile-only stand-in for androidx.datastore's CorruptionHandler (internal in datastore-core 1.0.0; R8-renamed, b = handleCorruption).
package w0;

import androidx.datastore.core.CorruptionException;

public interface a_2 {
    Object b(CorruptionException cause);
}
