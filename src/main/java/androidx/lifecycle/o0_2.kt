/*
 * A suspend lambda state machine. a makes a fresh copy with the scope in o, invoke runs that copy,
 * and n tracks labels 0 and 1. Label 0 needs a Job in the scope, builds an s_2 from p, q, the c of
 * a new n0_2 and that Job, keeps it in o, and runs r through t5.f_2.O. Label 1 resumes after a
 * suspension, and controller.a() is called on each non-suspending exit, failures included.
 */
package androidx.lifecycle

/**
 * Coroutine body that runs [r] on an [n0_2] dispatcher, controlled by an [s_2] for [p] and [q].
 */
class o0_2(
    @JvmField val p: Lifecycle,
    @JvmField val q: Lifecycle.State,
    @JvmField val r: (Any?, Any?) -> Any?,
    completion: Any?
) : u8.i_2(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var n: Int = 0

    @JvmField
    var o: Any? = null

    override fun a(value: Any?, completion: Any?): Any? {
        val created = o0_2(p, q, r, completion)
        created.o = value
        return created
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (a(o, o1) as o0_2).n(Unit)
    }

    override fun n(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val controller: s_2
        var outcome = result
        // Label 1 is set just before t5.f_2.O, so o already holds the controller; any other
        // nonzero label is rejected.
        if (n != 0) {
            if (n != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            controller = this.o as s_2
            try {
                app.battery.util.BatteryUtils.throwOnFailure(outcome)
            } catch (failure: Throwable) {
                controller.a()
                throw failure
            }
        } else {
            app.battery.util.BatteryUtils.throwOnFailure(outcome)
            val job = (this.o as kotlinx.coroutines.CoroutineScope).coroutineContext[kotlinx.coroutines.Job]
            if (job == null) {
                throw IllegalStateException("when[State] methods should have a parent job")
            }
            val dispatcher = n0_2()
            controller = s_2(p, q, dispatcher.c, job)
            try {
                this.o = controller
                this.n = 1
                outcome = t5.f_2.O(this, dispatcher, r)
            } catch (failure: Throwable) {
                controller.a()
                throw failure
            }
            // Suspending skips a here; it runs once label 1 resumes.
            if (outcome == suspended) {
                return suspended
            }
        }
        controller.a()
        return outcome
    }
}
