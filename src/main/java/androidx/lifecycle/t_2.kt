package androidx.lifecycle

/**
 * Coroutine body that runs [p] on the immediate main dispatcher once the lifecycle of [o] is resumed.
 */
class t_2(
    @JvmField val o: LifecycleCoroutineScopeImpl,
    @JvmField val p: y8.p_2,
    completion: s8.e_2?
) : u8.i_2(2, completion), y8.p_2 {
    @JvmField
    var n: Int = 0

    override fun a(value: Any?, completion: s8.e_2): s8.e_2 {
        return t_2(this.o, p, completion)
    }

    override fun g(o: Any?, o1: Any?): Any? {
        return (a(o as i9.x_2, o1 as s8.e_2) as t_2).n(q8.i_2.a)
    }

    /**
     * n is 0 on the first entry and 1 on a resume. On resume, only the result is checked and
     * nothing is run again.
     */
    override fun n(result: Any?): Any? {
        val suspended = t8.a_2.COROUTINE_SUSPENDED
        if (n != 0) {
            if (n != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            n5.a_2.n0(result)
        } else {
            n5.a_2.n0(result)
            val lifecycle = this.o.a
            // n is set to 1 before the call, so a suspended call resumes into the n == 1 branch. p
            // runs wrapped in o0_2, gated on RESUMED.
            this.n = 1
            if (t5.f_2.O(this, (n9.p_2.a as j9.c_2).o, o0_2(lifecycle, p_2.RESUMED, p, null)) == suspended) {
                return suspended
            }
        }
        return q8.i_2.a
    }
}
