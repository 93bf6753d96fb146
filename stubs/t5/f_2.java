// Stand-in for an R8 outline of kotlinx.coroutines' withContext (O = BuildersKt.withContext).
package t5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class f_2 {
    public static Object O(Object continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, (Continuation) continuation);
    }
}
