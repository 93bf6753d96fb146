// Compile-only stand-in for androidx.datastore's migration lambda that collects clean-up handlers (R8-renamed).
package w0;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class f_2 {
    public f_2(List<?> migrations, List<?> cleanUps, Continuation<?> continuation) {
        // Always throws, unlike the datastore lambda.
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
