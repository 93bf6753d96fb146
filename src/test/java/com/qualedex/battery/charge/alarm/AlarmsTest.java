/*
 * Robolectric tests of the battery tracking service, the full alarm (AlarmService with
 * AlarmActivity) and the low alarm (LowAlarmService with LowAlarmActivity). Battery levels reach
 * the code through sticky ACTION_BATTERY_CHANGED broadcasts sent by the AlarmsTestBase helper.
 * Each test checks the service started in reply, or the media player's data source, looping flag
 * and state, or the foreground notification and its PendingIntents, or when each screen finishes.
 * The @Before hook gives every sound a length of 3000 ms, so advancing the main looper by four
 * seconds lets a sound that doesn't loop play to its end.
 */
package com.qualedex.battery.charge.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The tracking service and the two alarms, driven by battery broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest extends AlarmsTestBase {
    /**
     * Prefix of the android.resource URIs for the app's raw sounds; a sound name is appended to it
     * and the result is compared with the player's data source.
     */
    static final String RAW = "android.resource://com.qualedex.battery.charge.alarm/raw/";

    @Before
    public void sounds() {
        // Every media source reports a duration of 3000 ms, which is what makes idleFor of 4
        // seconds run a sound to completion.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void trackingStartsTheAlarmTheLevelCallsFor() {
        // Full level 90 and low level 20: 50% and 80% while charging start nothing, 95% while
        // charging starts AlarmService, and 15% while discharging starts LowAlarmService.
        prefs.edit().putInt("FULL_ALARM_LEVEL", 90).putInt("LOW_ALARM_LEVEL", 20).commit();
        battery(50, true);
        ServiceController<BatteryTrackingService> tracking = Robolectric.buildService(BatteryTrackingService.class).create();
        idle();
        // The service must be in the foreground under its own notification id, with the current
        // level in the notification text.
        assertEquals(BatteryTrackingService.NOTIFICATION_ID, shadowOf(tracking.get()).getLastForegroundNotificationId());
        assertEquals("Battery tracking is on · Battery at 50%", shadowOf(tracking.get()).getLastForegroundNotification()
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        battery(80, true);
        // 80 is below the full level of 90, so no service is started.
        assertNull(nextStarted());
        battery(95, true);
        assertEquals(AlarmService.class.getName(), nextStarted());

        // Both broadcasts are sent before the queue is read, and nextStarted returns the oldest
        // unread start, so the assertion also requires the 50% step to start no service.
        battery(50, false);
        battery(15, false);
        assertEquals(LowAlarmService.class.getName(), nextStarted());
    }

    @Test
    public void fullAlarmRingsUntilItsNotificationStopsIt() throws Exception {
        // With no sound preference set, the full alarm must play alarm_quartz, loop it and start
        // playing at once.
        ServiceController<AlarmService> alarm = Robolectric.buildService(AlarmService.class).create();
        idle();
        MediaPlayer player = alarm.get().mediaPlayer;
        assertEquals(DataSource.toDataSource(ctx, Uri.parse(RAW + "alarm_quartz")), shadowOf(player).getDataSource());
        assertTrue(player.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        Notification notification = shadowOf(alarm.get()).getLastForegroundNotification();
        // The content intent opens MainActivity with type "full"; MainScreenTest checks that this
        // opens AlarmActivity.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("full", open.getStringExtra("type"));

        // Firing the first notification action must make the service stop itself; destroying the
        // service must release the player, which the shadow reports as END.
        notification.actions[0].actionIntent.send(ctx, 0, null, null, null);
        idle();
        assertTrue(shadowOf(alarm.get()).isStoppedBySelf());
        alarm.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // without repeat the sound plays once, and its end takes the vibration and fade tick with it
        prefs.edit().putBoolean("FULL_ALARM_REPEAT", false).commit();
        ServiceController<AlarmService> once = Robolectric.buildService(AlarmService.class).create();
        // Four seconds is more than the 3000 ms sound length, so the completion has fired and the
        // repeating alarm runnable must no longer be on the handler.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(once.get().handler.hasCallbacks(once.get().getAlarmRunnable()));
    }

    @Test
    public void fullAlarmScreenShowsTheLevelAndStopsOnItsButtonOrUnplugging() {
        // At 95% the screen shows "95%", and the wave ratio is 95 / 100 = 0.95.
        battery(95, true);
        AlarmActivity screen = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        assertEquals("95%", screen.binding.textView.getText().toString());
        assertEquals(0.95f, screen.binding.waveView.getWaterLevelRatio(), 0.001f);
        // The button must stop AlarmService and finish the screen.
        screen.binding.fab.performClick();
        assertEquals(AlarmService.class.getName(), nextStopped());
        assertTrue(screen.isFinishing());

        // A second screen must finish by itself when the unplug broadcast arrives.
        AlarmActivity again = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        ctx.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void lowAlarmRingsOnceAndOpensTheLowScreen() {
        // LOW_ALARM_URI picks the sound, and unlike the full alarm the low alarm must not loop it.
        prefs.edit().putString("LOW_ALARM_URI", RAW + "alarm_luminous").commit();
        ServiceController<LowAlarmService> alarm = Robolectric.buildService(LowAlarmService.class).create();
        idle();
        MediaPlayer player = alarm.get().mediaPlayer;
        assertEquals(DataSource.toDataSource(ctx, Uri.parse(RAW + "alarm_luminous")), shadowOf(player).getDataSource());
        assertFalse(player.isLooping());
        Intent open = shadowOf(shadowOf(alarm.get()).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals("low", open.getStringExtra("type"));
        // the sound ends: its repeating vibration and fade tick goes with it
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(alarm.get().handler.hasCallbacks(alarm.get().getAlarmRunnable()));
        alarm.destroy();
        // Destroying the service must release the player, leaving it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void lowAlarmScreenStopsOnPluggingInOrAfterTwentySeconds() {
        // At 15% while discharging the screen shows "15%"; plugging in must finish it and stop
        // LowAlarmService.
        battery(15, false);
        LowAlarmActivity screen = Robolectric.buildActivity(LowAlarmActivity.class).setup().get();
        assertEquals("15%", screen.binding.textView.getText().toString());
        ctx.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(LowAlarmService.class.getName(), nextStopped());

        ActivityController<LowAlarmActivity> waiting = Robolectric.buildActivity(LowAlarmActivity.class).setup();
        assertFalse(waiting.get().isFinishing());
        // With no broadcast at all, the screen must finish once twenty seconds pass on the main
        // looper.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(waiting.get().isFinishing());
    }
}
