/*
 * Shared base of the alarm tests. Before each test it takes the Robolectric application and its
 * default preferences, reports the keyguard as locked, and installs a WorkManager whose executors
 * run each task on the calling thread, so enqueued work finishes before the call returns. Helpers
 * send the sticky battery broadcast and drain the main looper. Other helpers read the next started
 * or stopped service from the shadow application's queues, and each read uses up one entry.
 */
package com.qualedex.battery.charge.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Executor;

/** Shared set-up of the alarm tests: the app's preferences, battery broadcasts, a synchronous WorkManager. */
public abstract class AlarmsTestBase {
    Application ctx;
    SharedPreferences prefs;
    ShadowApplication app;

    @Before
    public void setUpAlarms() {
        ctx = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        app = shadowOf(ctx);
        // The keyguard reads as locked in every test.
        shadowOf((KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        // The Trackers singleton is reset to null, so nothing kept from an earlier test's
        // WorkManager is reused.
        Trackers.setInstance(null);
        // Runnable::run runs each task directly on the caller's thread, so no work waits in a
        // background queue.
        Executor sync = Runnable::run;
        Configuration cfg = new Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build();
        // setDelegate makes WorkManager.getInstance return this synchronous instance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(ctx, cfg, new WorkManagerTaskExecutor(cfg.getTaskExecutor()), true));
    }

    /** The system's battery broadcast (sticky, as the platform sends it) at this level. */
    void battery(int level, boolean plugged) {
        // Level over a scale of 100 gives the percentage directly. Plugged sends AC with status
        // charging; unplugged sends 0 with status discharging.
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged ? BatteryManager.BATTERY_PLUGGED_AC : 0)
                .putExtra(BatteryManager.EXTRA_STATUS, plugged ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Draining the main looper delivers the broadcast to every registered receiver before the
        // helper returns.
        idle();
    }

    static void idle() {
        // Runs every task that is due now on the main looper, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next service started (or null). */
    String nextStarted() {
        // Takes the next entry off the started queue; returns null when no service start is left
        // unread.
        Intent intent = app.getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    String nextStopped() {
        // Same as nextStarted, but for the queue of stopped services.
        Intent intent = app.getNextStoppedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
