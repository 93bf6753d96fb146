// Compile-only stand-in for kotlinx.coroutines channel internals (BufferedChannel, R8-renamed; private in the real class).
package k9;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function1;

public abstract class a_2 implements d_2 {
    public static AtomicLongFieldUpdater c;
    public static AtomicLongFieldUpdater d;
    public static AtomicReferenceFieldUpdater h;
    public static AtomicReferenceFieldUpdater j;
    public static AtomicReferenceFieldUpdater k;
    public Function1 b;

    public abstract void f();

    public abstract boolean m(long senders, boolean closed);

    public abstract h_2 i(long id, h_2 start);

    public abstract Object t(h_2 segment, int index, long r, Object waiter);

    public abstract void v(long globalIndex);

    public abstract long k();
}
