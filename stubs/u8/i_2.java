// Stand-in for kotlin's SuspendLambda under its obfuscated name (a = create, n = invokeSuspend); compile-only.
package u8;

public abstract class i_2 {
    /**
     * Ignores both arguments, which SuspendLambda keeps.
     */
    public i_2(int arity, Object completion) {
    }

    public abstract Object a(Object value, Object completion);

    public abstract Object n(Object result);
}
