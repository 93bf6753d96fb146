/*
 * Checks the home and settings pages by inflating each layout into a bare AppCompatActivity and
 * driving its switches, seek bars and preferences. It then reads shared preferences, WorkManager
 * job states, started intents, system services and posted events. setUp builds the state every
 * test relies on: notification permission granted, WorkManager running synchronously, fixed media
 * durations, an 85 % AC battery broadcast and this test registered on the default EventBus.
 * tearDown resets the process-wide pieces a test may change, namely the EventBus registration, the
 * night mode and the ConsentManager singleton, so they don't carry into the next test.
 */
package com.qualedex.battery.charge.alarm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.ads.ConsentManager;
import app.ads.ShowPurchaseEvent;
import com.google.android.ump.ConsentInformation;
import com.qualedex.battery.charge.alarm.AboutActivity;
import com.qualedex.battery.charge.alarm.FaqActivity;
import com.qualedex.battery.charge.alarm.R;
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService;

import notification.NotificationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.concurrent.Executor;

/** The home page and the settings page, each in a plain activity as the main screen's pager shows them. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private Application ctx;
    private SharedPreferences prefs;
    private ActivityController<AppCompatActivity> host;
    /**
     * Holds the last ShowPurchaseEvent posted while registered; it stays null when none was
     * posted, which startOnBootIsForPremiumOnly checks.
     */
    private ShowPurchaseEvent purchaseAsked;

    /**
     * Default thread mode delivers on the posting thread, so the field is set before the click
     * that posted the event returns.
     */
    @Subscribe
    public void onPurchaseAsked(ShowPurchaseEvent event) {
        purchaseAsked = event;
    }

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        shadowOf(ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Runs each task on the calling thread, so enqueueing and cancelling are finished when the
        // app code returns and job() reads the new state at once.
        Executor sync = Runnable::run;
        Configuration cfg = new Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build();
        // setDelegate makes WorkManager.getInstance return this instance in the app code too; the
        // last argument asks for an in-memory test database.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(ctx, cfg, new WorkManagerTaskExecutor(cfg.getTaskExecutor()), true));
        // Every media source is reported as 3000 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Sent before the page exists, so a receiver registered later gets this sticky value
        // straight from registerReceiver.
        battery(85, BatteryManager.BATTERY_PLUGGED_AC);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Registered after the host is set up and undone in tearDown, since the default bus
        // outlives each test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Night mode is static for the whole process; theme tests change it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Clears the singleton so the next getInstance builds a fresh one and drops the
        // consentInformation swapped in by reflection.
        ConsentManager.instance = null;
    }

    private void battery(int level, int plugged) {
        // No EXTRA_STATUS is sent, so the Charging and Discharging texts checked later have only
        // the plugged value to change with.
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        // Runs the receivers already due, so the page shows the new values when battery returns.
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View page(int layout) {
        // With a null parent the root element's layout parameters are not applied; setContentView
        // then gives the page default ones.
        View page = LayoutInflater.from(host.get()).inflate(layout, null);
        host.get().setContentView(page);
        // Half a second lets work the page posts after attaching run, such as adding the settings
        // fragment that settings() looks up.
        idle(500);
        return page;
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private WorkInfo.State job(String name) throws Exception {
        // get() waits on the future, which the synchronous executors have already completed;
        // get(0) throws IndexOutOfBoundsException when no job with that unique name was ever
        // enqueued.
        return WorkManager.getInstance(ctx).getWorkInfosForUniqueWork(name).get().get(0).getState();
    }

    @Test
    public void homePageShowsTheBatteryAndFollowsItsBroadcasts() {
        View home = page(R.layout.page_home);
        assertEquals("85%", text(home, R.id.tv_battery));
        // Temperature 305 is in tenths: 30.5 °C, and 30.5 × 9/5 + 32 = 86.9 °F; voltage 4200 mV
        // gives 4.2 V.
        assertEquals("30.5ºC / 86.9ºF", text(home, R.id.tv_temperature));
        assertEquals("4.2 V", text(home, R.id.tv_voltage));
        assertEquals("Good", text(home, R.id.tv_health));
        assertEquals("AC", text(home, R.id.tv_charge_status));
        assertEquals("Charging", text(home, R.id.tv_charging));

        // Plugged 0 means on battery, so level and charging text both change from one broadcast.
        battery(60, 0);
        assertEquals("60%", text(home, R.id.tv_battery));
        assertEquals("Discharging", text(home, R.id.tv_charging));
    }

    @Test
    public void fullAlarmSwitchAndLevel() throws Exception {
        View home = page(R.layout.page_home);
        Switch full = home.findViewById(R.id.switch_full_alarm);
        // Switched off first because a switch calls its listener only on a change; if it started
        // off, setChecked(true) would otherwise do nothing.
        full.setChecked(false);
        assertFalse(prefs.getBoolean("FULL_ALARM_ENABLED", true));
        assertEquals("Full alarm is off", text(home, R.id.tv_full_alarm_note));
        full.setChecked(true);
        assertTrue(prefs.getBoolean("FULL_ALARM_ENABLED", false));
        assertFalse(job("FULL_ALARM_JOB").isFinished());
        ((SeekBar) home.findViewById(R.id.seekbar_full_alarm)).setProgress(40);
        // Progress 40 is stored as level 90, so the full seek bar's progress is offset from the
        // level, unlike the low one below.
        assertEquals(90, prefs.getInt("FULL_ALARM_LEVEL", 0));
        assertEquals("90", text(home, R.id.tv_full_alarm_level));
        assertEquals("Full alarm at 90%", text(home, R.id.tv_full_alarm_note));
        // switching off still works after the notification permission was taken back
        shadowOf(ctx).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        full.setChecked(false);
        assertFalse(prefs.getBoolean("FULL_ALARM_ENABLED", true));
        // CANCELLED shows that switching off also cancelled the job, not just the stored flag.
        assertEquals(WorkInfo.State.CANCELLED, job("FULL_ALARM_JOB"));
    }

    @Test
    public void lowAlarmSwitchAndLevel() throws Exception {
        View home = page(R.layout.page_home);
        Switch low = home.findViewById(R.id.switch_low_alarm);
        low.setChecked(false);
        assertFalse(prefs.getBoolean("LOW_ALARM_ENABLED", true));
        assertEquals("Low alarm is off", text(home, R.id.tv_low_alarm_note));
        low.setChecked(true);
        assertFalse(job("LOW_ALARM_JOB").isFinished());
        ((SeekBar) home.findViewById(R.id.seekbar_low_alarm)).setProgress(15);
        // Here progress 15 is stored unchanged as level 15.
        assertEquals(15, prefs.getInt("LOW_ALARM_LEVEL", 0));
        assertEquals("Low alarm at 15%", text(home, R.id.tv_low_alarm_note));
        shadowOf(ctx).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        low.setChecked(false);
        assertFalse(prefs.getBoolean("LOW_ALARM_ENABLED", true));
        assertEquals(WorkInfo.State.CANCELLED, job("LOW_ALARM_JOB"));
    }

    private SettingFragment.SettingPreferenceFragment settings() {
        View page = page(R.layout.page_settings);
        SettingFragment.SettingPreferenceFragment fragment = (SettingFragment.SettingPreferenceFragment)
                host.get().getSupportFragmentManager().findFragmentById(R.id.layout_settings);
        // Proves that the page placed the fragment inside its own layout_settings container.
        assertTrue(fragment.getView().getParent() == page.findViewById(R.id.layout_settings));
        return fragment;
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @Test
    public void startOnBootIsForPremiumOnly() {
        // Xiaomi selects the autostart screen whose package is checked at the end of the test.
        ShadowBuild.setManufacturer("Xiaomi");
        SettingFragment.SettingPreferenceFragment settings = settings();
        SwitchPreferenceCompat boot = settings.findPreference("START_ON_BOOT");
        boot.performClick();
        // Without IS_PRO, confirming starts nothing, leaves the switch and the stored value off,
        // and posts a ShowPurchaseEvent carrying the host's local class name.
        confirm();
        assertNull(shadowOf(host.get()).getNextStartedActivity());
        assertFalse(boot.isChecked());
        assertFalse(prefs.getBoolean("START_ON_BOOT", true));
        assertEquals(host.get().getLocalClassName(), purchaseAsked.getText());

        // Cleared so the final assertNull proves that the premium path posts no event.
        purchaseAsked = null;
        // commit writes at once, so the next click already sees IS_PRO.
        prefs.edit().putBoolean("IS_PRO", true).commit();
        boot.performClick();
        // Nothing starts before confirming, so the dialog always comes first.
        assertNull(shadowOf(host.get()).getNextStartedActivity());
        confirm();
        assertTrue(prefs.getBoolean("START_ON_BOOT", false));
        assertNull(purchaseAsked);
        assertEquals("com.miui.securitycenter", shadowOf(host.get()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void themeChoiceShowsItsEntryAndSetsTheNightMode() {
        ListPreference theme = settings().findPreference("DEFAULT_THEME");
        // Does what a user's choice does: setValue runs only if the change listener accepts. Value
        // "2" shows the entry Dark and sets MODE_NIGHT_YES.
        if (theme.callChangeListener("2")) theme.setValue("2");
        assertEquals("Dark", theme.getSummary().toString());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void storedThemeAppliesWhenTheAppStarts() {
        prefs.edit().putString("DEFAULT_THEME", "2").commit();
        // Runs the manifest's Application start-up again, so it reads the stored theme.
        ctx.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void hideNotificationPutsTheTrackingNotificationOnTheHiddenChannel() {
        // The click comes before the service is built, so the service's onCreate already sees the
        // changed setting.
        settings().findPreference("HIDE_NOTIFICATION").performClick();
        // Only create() is called; getLastForegroundNotification holds what onCreate passed to
        // startForeground.
        BatteryTrackingService tracking = Robolectric.buildService(BatteryTrackingService.class).create().get();
        idle(0);
        Notification shown = shadowOf(tracking).getLastForegroundNotification();
        assertEquals(NotificationHelper.HIDDEN_TRACKING_CHANNEL, shown.getChannelId());
        assertEquals(NotificationCompat.PRIORITY_MIN, shown.priority);
    }

    @Test
    public void alarmVolumeSetsTheAlarmStream() {
        Preference volume = settings().findPreference("ALARM_VOLUME");
        // The listener's own side effect is checked here; the value is never stored with a setter
        // in this test.
        assertTrue(volume.callChangeListener(3));
        assertEquals(3, ((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_ALARM));
    }

    @Test
    public void faqOpensTheList() {
        settings().findPreference("FAQ_INTENT").performClick();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), started.getComponent().getClassName());
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, started).setup().get();
        idle(0);
        RecyclerView list = faq.findViewById(R.id.rv_faq);
        // getChildAt(0) has a row only because setup and idle laid out the list.
        assertEquals(ctx.getResources().getStringArray(R.array.faq_questions).length, list.getAdapter().getItemCount());
        assertEquals(ctx.getResources().getStringArray(R.array.faq_questions)[0],
                ((TextView) list.getChildAt(0).findViewById(R.id.question)).getText().toString());
    }

    @Test
    public void aboutOpensAboutScreen() {
        settings().findPreference("ABOUT").performClick();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        assertEquals("Battery alarms\nVersion 1.0", ((TextView) about.findViewById(R.id.tv_about)).getText().toString());
    }

    @Test
    public void disableOptimizationsOpensTheSystemListUntilExempt() {
        SettingFragment.SettingPreferenceFragment settings = settings();
        Preference optimizations = settings.findPreference("DISABLE_OPTIMIZATIONS");
        // Visible at first, since Robolectric's PowerManager reports the package as not exempt
        // until told otherwise.
        assertTrue(optimizations.isVisible());
        optimizations.performClick();
        confirm();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(host.get()).getNextStartedActivity().getAction());

        shadowOf((PowerManager) ctx.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(ctx.getPackageName(), true);
        // Pausing and resuming lets the page check the exemption again and hide the entry.
        host.pause().resume();
        assertFalse(optimizations.isVisible());
    }

    @Test
    public void removeAdsAsksForThePurchaseSheet() {
        settings().findPreference("REMOVE_ADS").performClick();
        assertEquals(host.get().getLocalClassName(), purchaseAsked.getText());
    }

    @Test
    public void adsPreferencesShowOnlyWhenPrivacyOptionsAreRequired() throws Exception {
        // Visible is false with the default consent information.
        assertFalse(settings().findPreference("ADS_PREFERENCES").isVisible());

        ConsentInformation required = new ConsentInformation() {
            @Override
            public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
                return PrivacyOptionsRequirementStatus.REQUIRED;
            }
        };
        java.lang.reflect.Field field = ConsentManager.class.getField("consentInformation");
        field.setAccessible(true);
        // Replaces the field on the singleton from getInstance, which tearDown clears.
        field.set(ConsentManager.getInstance(ctx), required);
        // The resume makes the page read the requirement again; the fragment is then looked up
        // anew.
        host.pause().resume();
        assertTrue(((SettingFragment.SettingPreferenceFragment) host.get().getSupportFragmentManager()
                .findFragmentById(R.id.layout_settings)).findPreference("ADS_PREFERENCES").isVisible());
    }
}
