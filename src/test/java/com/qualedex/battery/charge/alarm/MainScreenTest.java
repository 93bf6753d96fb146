/*
 * Robolectric tests of the main screen and the ways into it: the launcher intro, the two tabs and
 * back handling, the alarm intents, the purchase bottom sheet and its product rows, billing and
 * consent state read at start, the timed opening of the purchase sheet, the notification
 * permission dialog and the consent dialog's buttons. setUp installs a WorkManager that runs work
 * on the calling thread and sends a sticky 50% unplugged battery broadcast. It also writes
 * preferences that keep both alarms off and stop the purchase sheet from opening by itself. start
 * builds MainActivity through resume, then advances the main looper by two seconds so delayed
 * start-up work runs. tearDown destroys the activity and empties the static billing and consent
 * state, which would otherwise carry into the next test.
 */
package com.qualedex.battery.charge.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.material.tabs.TabLayout;
import com.qualedex.battery.charge.alarm.fragment.HomeFragment;
import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Executor;

import ads.AskConsentEvent;
import ads.IapListEvent;
import app.ads.BillingHelper;
import app.ads.ConsentManager;
import app.billing.PurchaseClient;
import com.google.android.ump.ConsentInformation;
import app.billing.BillingProduct;
import app.purchase.PurchaseOptionHolder;
import app.battery.util.BatteryUtils;
import app.common.ui.AppHelpers;
import rating.FancyDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;
    private SharedPreferences prefs;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppHelpers.getPrefs(app);
        // WorkManager as the app's start-up provider would set it up, running work at once
        Executor now = Runnable::run;
        Configuration work = new Configuration.Builder().setExecutor(now).setTaskExecutor(now).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, work, new WorkManagerTaskExecutor(now), true));
        // the system's sticky battery broadcast: half full, unplugged
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        // alarms off (no info dialog on start) and the purchase sheet shown just now (no timed opening)
        prefs.edit().putBoolean("FULL_ALARM_ENABLED", false).putBoolean("LOW_ALARM_ENABLED", false)
                .putLong("LAST_SHOW_PURCHASE", System.currentTimeMillis()).apply();
    }

    @After
    public void tearDown() {
        // controller stays null when a test never called start, so there is no activity to tear
        // down.
        if (controller != null) controller.pause().stop().destroy();
        // PurchaseClient and BillingHelper hold static collections that outlive each test. They
        // are emptied here, and the consent status goes back to NOT_REQUIRED, so a later test
        // never sees REQUIRED.
        PurchaseClient.products.clear();
        PurchaseClient.purchases.clear();
        BillingHelper.pendingCallbacks.clear();
        ConsentManager.getInstance(app).consentInformation.consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    private MainActivity start(Intent intent) {
        // setup runs the activity through create, start and resume; idle(2000) then runs any
        // posted or delayed task due within two seconds.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        idle(2000);
        return main;
    }

    private static void idle(long ms) {
        // Moves the main looper clock forward by ms and runs every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int tint(int tab) {
        Drawable icon = main.binding.tabsHolder.getTabAt(tab).getIcon();
        // The cast assumes the tab icon's tint is a PorterDuffColorFilter; the returned colour
        // tells the selected tab from the others.
        return ((PorterDuffColorFilter) icon.getColorFilter()).getColor();
    }

    @Test
    public void launcherContinuesToMainScreenWithTwoTabsAndBackLeavesFromFirstTab() {
        // The launcher entry is IntroActivity. Notification permission is granted before continue
        // is clicked, so the click must lead straight to MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(IntroActivity.class.getName(), launch.getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        intro.findViewById(R.id.bt_continue).performClick();
        idle(100);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        start(next);
        TabLayout tabs = main.binding.tabsHolder;
        assertEquals(2, tabs.getTabCount());
        assertEquals(R.drawable.ic_home_white, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.ic_settings_white, shadowOf(tabs.getTabAt(1).getIcon()).getCreatedFromResId());
        assertTrue(main.getPagerAdapter().pages.get(0) instanceof HomeFragment);
        // The selected tab must be tinted colorAccent and the other tab tab_button.
        int accent = ContextCompat.getColor(main, R.color.colorAccent);
        int grey = ContextCompat.getColor(main, R.color.tab_button);

        tabs.getTabAt(1).select();
        idle(1000);
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertTrue(main.getPagerAdapter().pages.get(1) instanceof SettingFragment);
        assertEquals(accent, tint(1));
        assertEquals(grey, tint(0));
        // Moving the pager must also select the matching tab, so tabs and pager are checked in
        // both directions.
        main.binding.viewPager.setCurrentItem(0);
        idle(1000);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(accent, tint(0));
        assertEquals(grey, tint(1));

        tabs.getTabAt(1).select();
        idle(1000);
        // Back on tab 1 returns to tab 0 without leaving. A second back on tab 0 must move the
        // task to the back.
        main.onBackPressed();
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    private void alarmIntentOpens(String type, Class<?> screen) {
        // MainActivity is started with a type extra and must open the matching alarm screen for a
        // result. A RESULT_CANCELED reply must then show a FancyDialog.
        start(new Intent(app, MainActivity.class).putExtra("type", type));
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(screen.getName(), opened.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FancyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void alarmIntentsOpenTheirAlarmScreensThenInfoDialog() {
        alarmIntentOpens("full", AlarmActivity.class);
        // The first activity is destroyed before the second call to start replaces controller.
        controller.pause().stop().destroy();
        alarmIntentOpens("low", LowAlarmActivity.class);
    }

    @Test
    public void removeAdsButtonTogglesFreePurchaseSheetAndBackCollapsesIt() {
        start(new Intent(app, MainActivity.class));
        // With no billing products, the sheet must expand on the free panel (llFree visible, llPro
        // invisible), and continue must toast "Cannot purchase now…". A second tap must collapse
        // the sheet.
        main.binding.btRemoveAds.performClick();
        idle(2000);
        assertTrue(main.purchaseManager.bottomSheet.isExpanded());
        assertEquals(View.VISIBLE, main.purchaseManager.llFree.getVisibility());
        assertEquals(View.INVISIBLE, main.purchaseManager.llPro.getVisibility());
        main.findViewById(R.id.bt_continue_purchase).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot purchase now"));
        main.binding.btRemoveAds.performClick();
        idle(2000);
        assertFalse(main.purchaseManager.bottomSheet.isExpanded());

        main.binding.btRemoveAds.performClick();
        idle(2000);
        // Back must collapse an open sheet instead of moving the task to the back.
        main.onBackPressed();
        idle(2000);
        assertFalse(main.purchaseManager.bottomSheet.isExpanded());
        assertFalse(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void choosingAProductRowMakesItTheOneContinueBuys() {
        // Two products are queued, "month" at position 0 and "life" at position 1; posting
        // IapListEvent must fill the list in that order.
        BillingHelper.pendingCallbacks.add(new BillingProduct("month", "Monthly", "1 €"));
        BillingHelper.pendingCallbacks.add(new BillingProduct("life", "Lifetime", "9 €"));
        try {
            start(new Intent(app, MainActivity.class));
            EventBus.getDefault().post(new IapListEvent());
            idle(1000);
            RecyclerView list = main.binding.purchaseLayout.rvPurchaseList;
            PurchaseOptionHolder row = (PurchaseOptionHolder) list.findViewHolderForAdapterPosition(1);
            assertEquals("Lifetime", row.title.getText().toString());
            // Clicking row 1 must select it: the selected position becomes 1, its icon becomes
            // checked and row 0 unchecked. Each holder is looked up again after the click, because
            // the list may have bound new ones.
            row.itemView.performClick();
            idle(1000);
            assertEquals(1, BillingHelper.INSTANCE.getSelectedPosition());
            row = (PurchaseOptionHolder) list.findViewHolderForAdapterPosition(1);
            assertEquals(R.drawable.ic_purchase_checked, shadowOf(row.checkIcon.getDrawable()).getCreatedFromResId());
            PurchaseOptionHolder other = (PurchaseOptionHolder) list.findViewHolderForAdapterPosition(0);
            assertEquals(R.drawable.ic_purchase_unchecked, shadowOf(other.checkIcon.getDrawable()).getCreatedFromResId());
        } finally {
            // The finally block resets the static queue and selected position even when an
            // assertion fails, so later tests start again at position 0.
            BillingHelper.pendingCallbacks.clear();
            BillingHelper.INSTANCE.setSelectedPosition(0);
        }
    }

    @Test
    public void billingAnswersAtStartMakeTheSheetRowsAndThePremiumState() {
        // Network and product are set before app.onCreate, so start-up billing must see one inapp
        // product: the user is not pro and the banner shows.
        online();
        PurchaseClient.products.put("inapp", Collections.singletonList(new BillingProduct("remove_ads", "Remove ads", "2 €")));
        app.onCreate();
        start(new Intent(app, MainActivity.class));
        assertFalse(AppHelpers.isPro(app));
        PurchaseOptionHolder row = (PurchaseOptionHolder) main.binding.purchaseLayout.rvPurchaseList.findViewHolderForAdapterPosition(0);
        assertEquals("Remove ads", row.title.getText().toString());
        assertEquals(View.VISIBLE, main.bannerManager.getMaxAdView().getVisibility());
        controller.pause().stop().destroy();

        // With a recorded purchase of remove_ads, restarting the app and the activity must make
        // isPro true and hide the banner.
        PurchaseClient.purchases.put("inapp", Collections.singletonList("remove_ads"));
        app.onCreate();
        start(new Intent(app, MainActivity.class));
        assertTrue(AppHelpers.isPro(app));
        assertEquals(View.GONE, main.bannerManager.getMaxAdView().getVisibility());
    }

    @Test
    public void consentRequiredAndNotGivenShowsTheConsentDialogAtStart() {
        online();
        // A set install source, REQUIRED consent status and an online network together must make
        // the consent dialog show at start.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        ConsentManager.getInstance(app).consentInformation.consentStatus = ConsentInformation.ConsentStatus.REQUIRED;
        start(new Intent(app, MainActivity.class));
        assertTrue(main.consentDialogManager.dialog.isShowing());
    }

    @Test
    public void purchaseSheetOpensByItselfOnceAfter36Hours() {
        long now = System.currentTimeMillis();
        // LAST_SHOW_PURCHASE is 37 h ago (37 × 3,600,000 = 133,200,000 ms), more than 36 hours.
        // The sheet must open, the counter must go from 0 to 1, and the time must be rewritten to
        // now or later.
        prefs.edit().putLong("LAST_SHOW_PURCHASE", now - 37 * 3600_000L).putLong("PURCHASE_VIEW_COUNTER", 0).apply();
        start(new Intent(app, MainActivity.class));
        assertTrue(main.purchaseManager.bottomSheet.isExpanded());
        assertEquals(1, prefs.getLong("PURCHASE_VIEW_COUNTER", 0));
        assertTrue(prefs.getLong("LAST_SHOW_PURCHASE", 0) >= now);

        // After back collapses the sheet, pause and resume must not reopen it, because the stored
        // time is now fresh; the counter stays at 1.
        main.onBackPressed();
        controller.pause().resume();
        idle(2000);
        assertFalse(main.purchaseManager.bottomSheet.isExpanded());
        assertEquals(1, prefs.getLong("PURCHASE_VIEW_COUNTER", 0));
    }

    @Test
    public void notificationPermissionDialogTurnsBothAlarmsOnOnceGranted() {
        // POST_NOTIFICATIONS is not granted, so start must show the permission dialog. Its allow
        // button closes the dialog and opens the app notification settings for a result.
        start(new Intent(app, MainActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_allow_notification).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.intent.getAction());

        // Granting the permission and returning RESULT_OK must enable both alarms and show the
        // "Alarm is now active" toast.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle(100);
        assertTrue(AppHelpers.isFullAlarmEnabled(app));
        assertTrue(AppHelpers.isLowAlarmEnabled(app));
        assertEquals("Alarm is now active", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void askConsentEventShowsConsentDialogWhoseButtonsDoWhatTheyName() {
        online();
        start(new Intent(app, MainActivity.class));
        AlertDialog consent = main.consentDialogManager.dialog;

        // help: the help dialog, whose button brings the consent dialog back
        askConsent();
        consent.findViewById(R.id.help_link).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertFalse(consent.isShowing());
        help.findViewById(R.id.bt_close_help).performClick();
        assertFalse(help.isShowing());
        assertTrue(consent.isShowing());

        // consent: ads are asked for again, and the consent stand-in allows them
        consent.findViewById(R.id.consent_button).performClick();
        idle(1000);
        assertFalse(consent.isShowing());
        // The consent state is stored as the string "true", not as a boolean.
        assertEquals("true", BatteryUtils.getConsentState(app));

        // upgrade: the purchase sheet
        askConsent();
        // Upgrade must close the consent dialog and expand the purchase sheet.
        consent.findViewById(R.id.upgrade_button).performClick();
        idle(2000);
        assertFalse(consent.isShowing());
        assertTrue(main.purchaseManager.bottomSheet.isExpanded());
    }

    private void online() {
        // Gives the active network the internet capability, so code that checks connectivity sees
        // the device as online.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private void askConsent() {
        // Ads allowed is set to "false" before AskConsentEvent is posted; within 100 ms on the
        // main looper the event must show the consent dialog.
        BatteryUtils.setAdsAllowed(app, "false");
        EventBus.getDefault().post(new AskConsentEvent(null));
        idle(100);
        assertTrue(main.consentDialogManager.dialog.isShowing());
    }
}
