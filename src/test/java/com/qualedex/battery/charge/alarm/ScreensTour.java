/*
 * Runs the app inside Robolectric from its launcher intent through the intro, the main screen's
 * two tabs, the purchase sheet and both alarm screens, and saves a picture at each stop. A sticky
 * battery broadcast goes out before anything starts, so every screen that reads the battery sees
 * 85 % on AC. Each activity is built by start or controller from an intent that an earlier screen
 * recorded. idle advances the paused main looper so that posted and delayed work runs before save
 * draws the window. The main screen's controller is kept so alarmScreen can hand it each alarm
 * notification's intent in turn.
 */
package com.qualedex.battery.charge.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command: launches the app as Android does (the manifest's launcher activity with its
 * theme, under the manifest's Application class), goes on to the main screen and writes PNG
 * pictures of the screens to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ScreensTour {
    /**
     * Relative path, so it resolves against the working directory of the test run; files of the
     * same name are overwritten on every run.
     */
    private final File dir = new File("target/screens");

    @Test
    public void tour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Must exist before the first save, because save's FileOutputStream does not create
        // folders.
        dir.mkdirs();
        // the system's sticky battery broadcast: 85 %, charging on AC
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 85)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        // Resolves the manifest's launcher activity with an explicit component, which controller
        // needs for Class.forName.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity intro = start(launch);
        save(intro, "intro");
        // Granted after the intro picture is taken but before the click, so whatever the continue
        // button does runs with notification permission held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        intro.findViewById(R.id.bt_continue).performClick();
        idle(100);

        // The click only records the started intent in Robolectric, so the main activity is built
        // here from that intent; its controller is kept for the new intents in alarmScreen.
        ActivityController<? extends Activity> mainController = controller(shadowOf(intro).getNextStartedActivity());
        // The cast holds only if the intro started MainActivity; any other activity throws
        // ClassCastException here.
        MainActivity main = (MainActivity) mainController.get();
        idle(2000);
        // on the first start the purchase sheet opens by itself; Back closes it
        main.onBackPressed();
        idle(2000);
        save(main, "home");
        // Tab 1 is the settings page and tab 0 the home page; getTabAt gives null for an index
        // past the last tab.
        main.binding.tabsHolder.getTabAt(1).select();
        idle(2000);
        save(main, "settings");
        // Tab 0 is selected again first, so the purchase picture shows the sheet over the home
        // page and not over settings.
        main.binding.tabsHolder.getTabAt(0).select();
        main.binding.btRemoveAds.performClick();
        idle(2000);
        save(main, "purchase");
        // Closes the sheet, so both alarm screens start from the plain main screen.
        main.onBackPressed();
        idle(2000);

        // the alarms ring over the lock screen
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        alarmScreen(mainController, AlarmService.Companion.getFullAlarmIntent(app), "alarm_full");
        alarmScreen(mainController, LowAlarmService.Companion.getLowAlarmIntent(app), "alarm_low");
    }

    /** The alarm notification's intent reaches the main screen, which opens the alarm screen. */
    private void alarmScreen(ActivityController<? extends Activity> main, PendingIntent notification, String name) throws Exception {
        // getSavedIntent is the intent wrapped in the notification's PendingIntent; newIntent
        // delivers it to the running main activity instead of building a new one.
        main.newIntent(shadowOf(notification).getSavedIntent());
        idle(100);
        // Works only if the main activity reacted with startActivityForResult; otherwise the call
        // gives null and .intent throws NullPointerException.
        Activity screen = start(shadowOf(main.get()).getNextStartedActivityForResult().intent);
        save(screen, name);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> controller(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; an intent with only an action gives a null component and
        // throws here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the window is attached and
        // laid out before any picture.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Activity activity = controller(intent).get();
        // One second of looper time lets delayed posts such as entrance animations finish before
        // the caller saves the screen.
        idle(1000);
        return activity;
    }

    private static void idle(long ms) {
        // Moves the looper clock forward by ms and runs every task due by then; idle(0) runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view's laid-out size, which is the whole screen: w360dp-h760dp at
        // xhdpi (2×) gives 720 × 1520 pixels. A view that was never laid out has width 0, and
        // createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing gives real pixels only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
