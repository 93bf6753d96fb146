package androidx.lifecycle

/**
 * Coroutine body that runs [r] on an [n0_2] dispatcher, controlled by an [s_2] for [p] and [q].
 */
class o0_2(
    @JvmField val p: q_2,
    @JvmField val q: p_2,
    @JvmField val r: y8.p_2,
    completion: s8.e_2?
) : u8.i_2(2, completion), y8.p_2 {
    @JvmField
    var n: Int = 0

    @JvmField
    var o: Any? = null

    override fun a(value: Any?, completion: s8.e_2): s8.e_2 {
        val created = o0_2(p, q, r, completion)
        created.o = value
        return created
    }

    override fun g(o: Any?, o1: Any?): Any? {
        return (a(o as i9.x_2, o1 as s8.e_2) as o0_2).n(q8.i_2.a)
    }

    /**
     * n is 0 on the first entry and 1 on a resume; any other value throws.
     */
    override fun n(result: Any?): Any? {
        val suspended = t8.a_2.COROUTINE_SUSPENDED
        val controller: s_2
        var outcome = result
        if (n != 0) {
            if (n != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            controller = this.o as s_2
            try {
                n5.a_2.n0(outcome)
            } catch (failure: Throwable) {
                controller.a()
                throw failure
            }
        } else {
            n5.a_2.n0(outcome)
            // The context must carry a parent job, because the controller is built from it.
            val job = (this.o as i9.x_2).e().d(i9.v_2.b) as i9.u0_2?
            if (job == null) {
                throw IllegalStateException("when[State] methods should have a parent job")
            }
            val dispatcher = n0_2()
            controller = s_2(p, q, dispatcher.c, job)
            try {
                // The controller is stored and n set to 1 before the call, so a later resume finds
                // both.
                this.o = controller
                this.n = 1
                outcome = t5.f_2.O(this, dispatcher, r)
            } catch (failure: Throwable) {
                controller.a()
                throw failure
            }
            if (outcome == suspended) {
                return suspended
            }
        }
        // controller.a() runs on every exit except a suspended return, including failures on the
        // first entry or on resume.
        controller.a()
        return outcome
    }
}
