// Stand-in for AppLovin's ExoPlayer fork's AnalyticsCollector (the static event lambdas kept code calls).
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab;

/**
 * These ignore their arguments; the library's lambdas pass each event to the listener.
 */
public final class a_2 {
    public static void A(b_2.a_2 eventTime, Object value, long amount, b_2 listener) {
    }

    public static void e0(b_2.a_2 eventTime, ab value, int index, b_2 listener) {
    }

    public static void n(b_2.a_2 eventTime, int state, b_2 listener) {
    }

    public static void T(b_2.a_2 eventTime, int state, b_2 listener) {
    }

    public static void x(b_2.a_2 eventTime, int state, b_2 listener) {
    }

    public static void a0(b_2.a_2 eventTime, int state, b_2 listener) {
    }

    public static void Y(b_2.a_2 eventTime, int state, b_2 listener) {
    }
}
