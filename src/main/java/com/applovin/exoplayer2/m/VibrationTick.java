/*
 * Runs one of several actions, chosen by the kind in a. Kinds 0 and 1 only pass c, d and b on to a
 * static method of another class. Kind 2 and every other value run one step of a vibration loop
 * for AlarmService or LowAlarmService. Each step compares the time since b with the timeout
 * preference, then either buzzes and reposts the service's alarmRunnable or removes it. The
 * service's handler and alarmRunnable must already be set when a step runs, since both paths read
 * them.
 */
package com.applovin.exoplayer2.m;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;

import kotlin.jvm.internal.Intrinsics;

import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

import app.common.ui.AppHelpers;

/**
 * A Runnable whose action is chosen by a. Kinds 2 and the default drive an alarm vibration loop.
 */
public final class VibrationTick implements Runnable {

    /**
     * Set once at construction and switched on by run: 2 selects the AlarmService loop, and any
     * value other than 0, 1 or 2 selects the LowAlarmService loop.
     */
    public final int a;

    /**
     * For kinds 2 and the default, this is the loop's start time, compared against
     * System.currentTimeMillis().
     */
    public final long b;

    /**
     * For the loop kinds this must be the matching service. In kinds 0 and 1 it is cast to the
     * first parameter type of the called method.
     */
    public final Object c;

    /**
     * The loop kinds cast this to Vibrator, kind 1 casts it to Context, and kind 0 passes it on
     * uncast.
     */
    public final Object d;

    /**
     * This constructor is for kind 2 and the default: c is the service and d is the vibrator.
     */
    public VibrationTick(long startTime, Service service, Vibrator vibrator, int kind) {
        this.a = kind;
        this.b = startTime;
        this.c = service;
        this.d = vibrator;
    }

    /**
     * This constructor is for kinds 0 and 1, with the receiver stored first in c.
     */
    public VibrationTick(Object receiver, Object callable, long startTime, int kind) {
        // Both constructors fill the same four fields, so run cannot tell which one was used.
        this.a = kind;
        this.c = receiver;
        this.d = callable;
        this.b = startTime;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                n_2.a_2.h((n_2.a_2) c, d, b);
                return;
            case 1:
                // If d is not a Context, the cast throws ClassCastException before the call is
                // made.
                com.applovin.impl.adview.q_2.c((com.applovin.impl.adview.q_2) c, (Context) d, b);
                return;
            case 2: {
                // Vibrates repeatedly until the configured limit has elapsed (-1 means no limit).
                AlarmService service = (AlarmService) c;
                Vibrator vibrator = (Vibrator) d;
                // This is wall-clock time, so changing the device clock shifts the elapsed value.
                long elapsed = System.currentTimeMillis() - b;
                String limitSetting = AppHelpers.getAlarmTimeout(service);
                // A null timeout string throws here, so the step fails before parseLong is
                // reached.
                Intrinsics.checkNotNull(limitSetting);
                // The preference must hold a decimal number. Any other text makes parseLong throw
                // NumberFormatException.
                long limit = Long.parseLong(limitSetting);
                // The limit is checked before vibrating, so a buzz can start just before the limit
                // is reached. For example, a 60000 ms limit with the 1500 ms cycle below gives
                // about 40 buzzes.
                if (limit != -1L && elapsed >= limit) {
                    Handler handler = service.handler;
                    // On the stop path a missing handler is tolerated. On the continue path it
                    // fails the null check.
                    if (handler != null) {
                        Runnable runnable = service.alarmRunnable;
                        if (runnable == null) {
                            // The stop path tolerates a missing handler but still throws when
                            // alarmRunnable was never assigned.
                            Intrinsics.throwUninitializedPropertyAccessException("alarmRunnable");
                            throw null;
                        }
                        // Removing pending posts of alarmRunnable ends the loop, because nothing
                        // reposts it.
                        handler.removeCallbacks(runnable);
                    }
                } else {
                    // vibrate returns without waiting for the buzz, so the delay below counts from
                    // its start and leaves about 1000 ms of quiet in each cycle.
                    vibrator.vibrate(500L);
                    Handler handler = service.handler;
                    Intrinsics.checkNotNull(handler);
                    Runnable runnable = service.alarmRunnable;
                    if (runnable == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarmRunnable");
                        throw null;
                    }
                    // Reposting alarmRunnable keeps the loop alive. Each cycle is one 500 ms buzz
                    // started every 1.5 s.
                    handler.postDelayed(runnable, 1500L);
                }
                return;
            }
            default: {
                // This mirrors kind 2 for LowAlarmService, so changes to either loop should be
                // made to both.
                LowAlarmService service = (LowAlarmService) c;
                Vibrator vibrator = (Vibrator) d;
                // b stays the same across reposts, so elapsed keeps growing and reaches about
                // 15000 ms by the eleventh step.
                long elapsed = System.currentTimeMillis() - b;
                String limitSetting = AppHelpers.getAlarmTimeout(service);
                Intrinsics.checkNotNull(limitSetting);
                long limit = Long.parseLong(limitSetting);
                // With a limit of -1 this step always reposts, so the loop ends only when the
                // pending alarmRunnable is removed or a step throws.
                if (limit != -1L && elapsed >= limit) {
                    Handler handler = service.handler;
                    if (handler != null) {
                        Runnable runnable = service.alarmRunnable;
                        if (runnable == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("alarmRunnable");
                            throw null;
                        }
                        handler.removeCallbacks(runnable);
                    }
                } else {
                    vibrator.vibrate(500L);
                    Handler handler = service.handler;
                    Intrinsics.checkNotNull(handler);
                    Runnable runnable = service.alarmRunnable;
                    if (runnable == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarmRunnable");
                        throw null;
                    }
                    // What is posted is the service's alarmRunnable, not this object, so the next
                    // step is whatever that field holds.
                    handler.postDelayed(runnable, 1500L);
                }
                return;
            }
        }
    }
}
