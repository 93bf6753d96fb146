/*
 * A Runnable whose behaviour is chosen by a when run is called. Kinds 0 and 1 pass n, b, c and d
 * on to static methods of two other classes. Kind 2, and every other kind, runs one tick of an
 * alarm service: vibrate if enabled, raise the fade-in volume by elapsed time, then either
 * schedule AlarmTask and cancel the repeating runnable once the limit d is reached, or re-post the
 * service's alarmRunnable 1.5 s later. Each tick is one step of a loop driven through the
 * service's handler.
 */
package com.applovin.exoplayer2.b;

import android.app.Service;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;

import alarm.tasks.AlarmTask;
import app.common.ui.AppHelpers;
import app.battery.util.BatteryUtils;
import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

/**
 * Runs one of four jobs picked by a. With 0 or 1 it forwards a string and two longs to a
 * dispatcher. With 2 or any other value it performs one alarm tick, and n must then be the
 * matching service or the cast throws.
 */
public final class AlarmTick implements Runnable
{
    /**
     * Fixed at construction and read only in run to pick the branch.
     */
    public final int a;
    public final long c;
    /**
     * The receiver of the forwarded call for kinds 0 and 1, or the AlarmService or LowAlarmService
     * for ticks.
     */
    public final Object n;
    /**
     * A String when forwarding and a Vibrator for ticks; typed Object so one field serves both.
     */
    public final Object b;
    public final long d;

    /**
     * Constructor for alarm ticks. c is the start time in wall-clock milliseconds, d is the
     * longest run in milliseconds, and -1 means no limit.
     */
    public AlarmTick(long c, Service n, Vibrator b, long d, int a) {
        // run casts n by a alone, so a must be 2 when n is an AlarmService, and a value other than
        // 0, 1 and 2 when n is a LowAlarmService.
        this.a = a;
        this.c = c;
        this.n = n;
        this.b = b;
        this.d = d;
    }

    /**
     * Constructor for dispatcher forwarding; c and d are passed on unchanged.
     */
    public AlarmTick(Object n, String b, long c, long d, int a) {
        this.a = a;
        this.n = n;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void run() {
        final long d = this.d;
        final long c = this.c;
        final int a = this.a;
        final Object b = this.b;
        final Object n = this.n;
        switch (a) {
            case 0:
                // Forwarded unchanged; b must be a String here.
                g_2.a_2.j((g_2.a_2)n, (String)b, c, d);
                return;
            case 1:
                com.applovin.exoplayer2.m.n_2.a_2.e((com.applovin.exoplayer2.m.n_2.a_2)n, (String)b, c, d);
                return;
            case 2: {
                final AlarmService alarmService = (AlarmService)n;
                final Vibrator vibrator = (Vibrator)b;
                final int no_ID = AlarmService.NO_ID;
                BatteryUtils.checkNotNullParameter(alarmService, "this$0");
                BatteryUtils.checkNotNullParameter(vibrator, "$vibrator");
                // Measured with currentTimeMillis, so it follows the wall clock, as c does.
                final long elapsed = System.currentTimeMillis() - c;
                if (AppHelpers.isVibrationEnabled(alarmService)) {
                    // Vibrates for 500 ms on every tick; with ticks re-posted 1.5 s apart, the
                    // phone buzzes about half a second in every tick.
                    vibrator.vibrate(500L);
                }
                if (alarmService.fadeIn) {
                    // volume ramps up with elapsed time, never below 1%
                    final float min = Math.min(1.0f, Math.max((float)elapsed / alarmService.alarmDuration, 0.01f));
                    final MediaPlayer mediaPlayer = alarmService.mediaPlayer;
                    // Without a player the fade step changes nothing.
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(min, min);
                    }
                }
                // A limit of -1 never stops the loop. Otherwise, once the limit is reached,
                // AlarmTask runs 500 ms later and any pending tick is removed so no further tick
                // fires.
                if (d != -1L && elapsed >= d) {
                    // Example: with d 60000, a tick at elapsed 59000 re-posts, and the next tick,
                    // at about 60500, takes this path. new Handler() binds to the looper of the
                    // thread running this tick.
                    new Handler().postDelayed(new AlarmTask(alarmService, 0), 500L);
                    final Handler handler = alarmService.handler;
                    if (handler != null) {
                        final Runnable runnable = alarmService.alarmRunnable;
                        if (runnable == null) {
                            BatteryUtils.throwUninitializedPropertyAccessException("alarmRunnable");
                            throw null;
                        }
                        handler.removeCallbacks(runnable);
                    }
                }
                else {
                    // Here the handler must be set, unlike the stop path, which tolerates a null
                    // handler.
                    final Handler handler = alarmService.handler;
                    BatteryUtils.checkNotNull(handler);
                    final Runnable runnable = alarmService.alarmRunnable;
                    if (runnable == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("alarmRunnable");
                        throw null;
                    }
                    // Re-arms the service's alarm runnable 1.5 s later, so vibration and fade are
                    // repeated at that interval.
                    handler.postDelayed(runnable, 1500L);
                }
                return;
            }
            default: {
                final LowAlarmService service = (LowAlarmService)n;
                final Vibrator vibrator = (Vibrator)b;
                final int no_ID = LowAlarmService.NO_ID;
                BatteryUtils.checkNotNullParameter(service, "this$0");
                BatteryUtils.checkNotNullParameter(vibrator, "$vibrator");
                // Measured on the same wall clock as in the AlarmService branch.
                final long elapsed = System.currentTimeMillis() - c;
                if (AppHelpers.isVibrationEnabled(service)) {
                    vibrator.vibrate(500L);
                }
                if (service.fadeIn) {
                    // volume ramps up with elapsed time, never below 10%
                    final float min = Math.min(1.0f, Math.max((float)elapsed / service.alarmDuration, 0.1f));
                    final MediaPlayer mediaPlayer = service.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(min, min);
                    }
                }
                if (d != -1L && elapsed >= d) {
                    // Same stop sequence as the other service, but AlarmTask is given 1 instead of
                    // 0.
                    new Handler().postDelayed(new AlarmTask(service, 1), 500L);
                    final Handler handler = service.handler;
                    if (handler != null) {
                        final Runnable runnable = service.alarmRunnable;
                        if (runnable == null) {
                            BatteryUtils.throwUninitializedPropertyAccessException("alarmRunnable");
                            throw null;
                        }
                        handler.removeCallbacks(runnable);
                    }
                }
                else {
                    final Handler handler = service.handler;
                    BatteryUtils.checkNotNull(handler);
                    final Runnable runnable = service.alarmRunnable;
                    if (runnable == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("alarmRunnable");
                        throw null;
                    }
                    // The same 1.5 s spacing between ticks as the AlarmService branch.
                    handler.postDelayed(runnable, 1500L);
                }
                return;
            }
        }
    }
}
