/*
 * Declares a listener for audio events and a dispatcher that forwards each event to one listener
 * on a given Handler's thread. The dispatcher's public methods post a task to the Handler. That
 * task later calls a static entry point, which invokes a private delivery method that calls the
 * listener. A dispatcher built with a null listener keeps a null Handler, so every post becomes a
 * no-op.
 */
package com.applovin.exoplayer2.b;

import android.os.Handler;

import com.applovin.exoplayer2.l.ai;

import callbacks.DispatchRunnable;

/**
 * Callbacks delivered by a_2 on its Handler's thread; format delivery calls two of them, c(format)
 * and then b(format, details).
 */
public interface g_2
{
    void A(boolean enabled);

    void a(int count, long first, long second);

    void b(final com.applovin.exoplayer2.v_2 format, final com.applovin.exoplayer2.c.h_2 details);

    void b(final Exception exception);

    void b(final String name, final long first, final long second);

    void c(final com.applovin.exoplayer2.c.e_2 counters);

    @Deprecated
    void c(final com.applovin.exoplayer2.v_2 format);

    void c(final Exception exception);

    void d(final com.applovin.exoplayer2.c.e_2 counters);

    void s(final String name);

    void z(final long position);

    /**
     * Both fields are final, so a dispatcher never changes the thread it posts to or the listener
     * it delivers to.
     */
    final class a_2
    {
        private final Handler jS;
        private final g_2 jT;

        public a_2(final Handler handler, final g_2 jT) {
            // The handler must be non-null only when a listener is given; with a null listener the
            // handler is dropped.
            this.jS = jT != null ? com.applovin.exoplayer2.l.a_2.checkNotNull(handler) : null;
            this.jT = jT;
        }

        private void D(final long position) {
            ai.R(this.jT).z(position);
        }

        private void E(final boolean enabled) {
            ai.R(this.jT).A(enabled);
        }

        /**
         * These static entry points take a dispatcher and call its private delivery methods. AlarmTick
         * uses j, and d0_2 uses c.
         */
        public static void a(final a_2 dispatcher, final Exception exception) {
            dispatcher.f(exception);
        }

        public static void b(final a_2 dispatcher, final String name) {
            dispatcher.u(name);
        }

        public static void c(final a_2 dispatcher, final boolean enabled) {
            dispatcher.E(enabled);
        }

        public static void d(final a_2 dispatcher, final Exception exception) {
            dispatcher.g(exception);
        }

        public static void e(final a_2 dispatcher, final long position) {
            dispatcher.D(position);
        }

        public static void f(final a_2 dispatcher, final com.applovin.exoplayer2.c.e_2 counters) {
            dispatcher.g(counters);
        }

        public static void h(final a_2 dispatcher, final com.applovin.exoplayer2.v_2 format, final com.applovin.exoplayer2.c.h_2 details) {
            dispatcher.d(format, details);
        }

        public static void i(final a_2 dispatcher, final com.applovin.exoplayer2.c.e_2 counters) {
            dispatcher.h(counters);
        }

        public static void j(final a_2 dispatcher, final String name, final long first, final long second) {
            dispatcher.d(name, first, second);
        }

        private void u(final String name) {
            ai.R(this.jT).s(name);
        }

        public void C(final long position) {
            // The handler is read once into a local, and this null check is the only guard, so
            // calls on a dispatcher without a listener do nothing.
            final Handler handler = this.jS;
            if (handler != null) {
                handler.post(new a0_2(this, position, 0));
            }
        }

        public void t(final String name) {
            final Handler handler = this.jS;
            if (handler != null) {
                handler.post(new DispatchRunnable(this, 4, name));
            }
        }

        private void d(final String name, final long first, final long second) {
            ai.R(this.jT).b(name, first, second);
        }

        /**
         * he() is called on the counters just before the listener's d receives them.
         */
        private void g(final com.applovin.exoplayer2.c.e_2 counters) {
            counters.he();
            ai.R(this.jT).d(counters);
        }

        private void h(final com.applovin.exoplayer2.c.e_2 counters) {
            ai.R(this.jT).c(counters);
        }

        public void D(final boolean enabled) {
            final Handler handler = this.jS;
            if (handler != null) {
                // Selector 0 makes the task call c(this, enabled), which delivers A(enabled).
                handler.post(new d0_2(0, this, enabled));
            }
        }

        public void c(final String name, final long first, final long second) {
            final Handler handler = this.jS;
            if (handler != null) {
                // AlarmTick with 0 calls j, which delivers b(name, first, second) to the listener.
                handler.post(new AlarmTick(this, name, first, second, 0));
            }
        }

        public void e(final com.applovin.exoplayer2.c.e_2 counters) {
            final Handler handler = this.jS;
            if (handler != null) {
                handler.post(new f0_2(this, counters, 1));
            }
        }

        public void f(final com.applovin.exoplayer2.c.e_2 counters) {
            // he() runs on the caller's thread before posting, unlike e, which posts the counters
            // untouched.
            counters.he();
            final Handler handler = this.jS;
            if (handler != null) {
                handler.post(new f0_2(this, counters, 0));
            }
        }

        public void c(final com.applovin.exoplayer2.v_2 format, final com.applovin.exoplayer2.c.h_2 details) {
            final Handler handler = this.jS;
            if (handler != null) {
                handler.post(new androidx.emoji2.text.n_2(this, format, details, 1));
            }
        }

        public void e(final Exception exception) {
            final Handler handler = this.jS;
            if (handler != null) {
                handler.post(new e0_2(this, exception, 1));
            }
        }

        /**
         * The deprecated single-argument c(format) is called first, then b with the details, so a
         * listener that implements either form gets the format.
         */
        private void d(final com.applovin.exoplayer2.v_2 format, final com.applovin.exoplayer2.c.h_2 details) {
            ai.R(this.jT).c(format);
            ai.R(this.jT).b(format, details);
        }

        private void f(final Exception exception) {
            ai.R(this.jT).c(exception);
        }

        private void g(final Exception exception) {
            ai.R(this.jT).b(exception);
        }

        public void c(final int count, final long first, final long second) {
            final Handler handler = this.jS;
            if (handler != null) {
                // A lambda instead of a named task; it calls the private d directly when the
                // Handler runs it.
                handler.post(() -> this.d(count, first, second));
            }
        }

        private void d(final int count, final long first, final long second) {
            ai.R(this.jT).a(count, first, second);
        }

        public void d(final Exception exception) {
            final Handler handler = this.jS;
            if (handler != null) {
                handler.post(new e0_2(this, exception, 0));
            }
        }
    }
}
