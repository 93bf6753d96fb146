/*
 * Robolectric tests that drive the periodic full and low alarm jobs, the charger plug and unplug
 * broadcasts, the boot broadcast and the watchdog alarm. Each test then reads back which service
 * was started or stopped, the state of the unique work, and the alarms queued in the shadow
 * AlarmManager. AlarmsTestBase supplies a WorkManager that runs work on the calling thread, so
 * enqueued jobs finish inside the call that schedules them. Preferences written in one step of a
 * test stay in place for the steps after it.
 */
package com.qualedex.battery.charge.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import app.battery.util.BatteryUtils;

/** The periodic jobs, the charger receiver, the boot receiver and the watchdog. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsReceiversTest extends AlarmsTestBase {

    /**
     * Returns the state of the first WorkInfo under a unique work name, or null when nothing was
     * ever enqueued under that name; get() returns at once because the synchronous executors have
     * already completed the future.
     */
    WorkInfo.State job(String name) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork(name).get();
        return infos.isEmpty() ? null : infos.get(0).getState();
    }

    @Test
    public void fullAlarmJobChecksTheLevelOrCancelsItself() throws Exception {
        // Method "1" with a full level of 80 sets the threshold: at 70% while charging the job
        // must start nothing, and at 86% it must start AlarmService.
        prefs.edit().putString("FULL_ALARM_METHOD", "1").putInt("FULL_ALARM_LEVEL", 80).commit();
        battery(70, true);
        BatteryUtils.scheduleFullAlarmJob(ctx);
        idle();
        assertNull(nextStarted());
        // the next check of the same charge
        battery(86, true);
        // All work is cleared before scheduling again, so the job runs anew against the 86%
        // broadcast, and the assertion below reads the service that run starts.
        WorkManager.getInstance(ctx).cancelAllWork();
        BatteryUtils.scheduleFullAlarmJob(ctx);
        idle();
        assertEquals(AlarmService.class.getName(), nextStarted());

        WorkManager.getInstance(ctx).cancelAllWork();
        // With the full alarm disabled, the job must cancel its own unique work, so its state
        // reads CANCELLED rather than null.
        prefs.edit().putBoolean("FULL_ALARM_ENABLED", false).commit();
        BatteryUtils.scheduleFullAlarmJob(ctx);
        idle();
        assertEquals(WorkInfo.State.CANCELLED, job("FULL_ALARM_JOB"));
    }

    @Test
    public void lowAlarmJobChecksTheLevelOrCancelsItself() throws Exception {
        // a fresh install: no charging state stored yet
        prefs.edit().putString("LOW_ALARM_METHOD", "1").putInt("LOW_ALARM_LEVEL", 20).commit();
        // Discharging at 15% is below the low level of 20, so LowAlarmService must start even
        // though IS_LAST_CHARGING has no stored value.
        battery(15, false);
        BatteryUtils.scheduleLowAlarmJob(ctx);
        idle();
        assertEquals(LowAlarmService.class.getName(), nextStarted());

        WorkManager.getInstance(ctx).cancelAllWork();
        prefs.edit().putBoolean("LOW_ALARM_ENABLED", false).commit();
        BatteryUtils.scheduleLowAlarmJob(ctx);
        idle();
        assertEquals(WorkInfo.State.CANCELLED, job("LOW_ALARM_JOB"));
    }

    @Test
    public void chargerPlugAndUnplugStopTheOppositeAlarm() {
        battery(50, true);
        // Creating the tracking service must make the power broadcasts below reach the app;
        // plugging in must stop the low alarm and store "true" as the last charging state.
        Robolectric.buildService(BatteryTrackingService.class).create();
        ctx.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertEquals(LowAlarmService.class.getName(), nextStopped());
        assertEquals("true", prefs.getString("IS_LAST_CHARGING", ""));

        // Unplugging must stop AlarmService, the full alarm, the opposite of the step above.
        ctx.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertEquals(AlarmService.class.getName(), nextStopped());
    }

    @Test
    public void bootRestartsTrackingOnlyWhenStartOnBootIsOn() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        battery(50, true);
        // START_ON_BOOT is unset, so boot must queue no AlarmManager alarm and no full alarm job.
        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertNull(job("FULL_ALARM_JOB"));

        // Once START_ON_BOOT is true, boot must enqueue the low job and create the full job in any
        // state; an alarm that starts BatteryTrackingService as a foreground service must also be
        // queued.
        prefs.edit().putBoolean("START_ON_BOOT", true).commit();
        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertEquals(WorkInfo.State.ENQUEUED, job("LOW_ALARM_JOB"));
        assertTrue(job("FULL_ALARM_JOB") != null);
        boolean trackingAlarm = false;
        // Every scheduled alarm is checked because the tracking alarm need not come first; the
        // flag is set if any one of them matches.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            trackingAlarm |= shadowOf(alarm.operation).isForegroundService()
                    && BatteryTrackingService.class.getName().equals(target.getComponent().getClassName());
        }
        assertTrue(trackingAlarm);
    }

    @Test
    public void watchdogAlarmRestartsTracking() {
        // scheduleAlarm queues the watchdog: the next scheduled alarm must target AlarmReceiver,
        // and firing it must start BatteryTrackingService.
        AlarmReceiver.scheduleAlarm(ctx);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm watchdog = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmReceiver.class.getName(), shadowOf(watchdog.operation).getSavedIntent().getComponent().getClassName());
        alarms.fireAlarm(watchdog);
        idle();
        assertEquals(BatteryTrackingService.class.getName(), nextStarted());
    }
}
