// Stand-in for kotlin's ContinuationImpl under its obfuscated name, whose invokeSuspend the kept frames name n.
package u8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object n(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return n(result);
    }
}
