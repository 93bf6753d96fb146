package app.battery.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.preference.PreferenceManager;

import app.common.ui.AppHelpers;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the alarm and ad jobs rest on: ad-click ban, banner cool-down, alarm settings store. */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {
    private Context context;
    private SharedPreferences prefs;

    public static class PlainService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().clear().commit();
    }

    /** A banner click as BannerAdListener records it. */
    private void clickBanner() {
        long now = BatteryUtils.getCurrentTime(context);
        BatteryUtils.setLastBannerClick(context, now);
    }

    @Test
    public void fifthAdClickWithinThreeHoursBansAdsForADay() {
        for (int i = 1; i <= 4; i++) {
            clickBanner();
            assertEquals(i, prefs.getLong("ADS_CLICK_COUNTER", -1));
        }
        assertTrue(BatteryUtilsKt.isBanExpired(context));

        long before = System.currentTimeMillis();
        clickBanner();
        long banUntil = prefs.getLong("BAN_TIMESTAMP", 0);
        assertTrue(banUntil >= before + TimeUnit.HOURS.toMillis(24));
        assertTrue(banUntil <= System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24));
        assertEquals(0, prefs.getLong("ADS_CLICK_COUNTER", -1));
        assertFalse(BatteryUtilsKt.isBanExpired(context));
    }

    @Test
    public void clickThreeHoursAfterTheLastStartsANewCount() {
        prefs.edit().putLong("ADS_CLICK_COUNTER", 4)
                .putLong("LAST_ADS_CLICK", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3) - 1000).commit();
        clickBanner();
        assertEquals(1, prefs.getLong("ADS_CLICK_COUNTER", -1));
        assertEquals(0, prefs.getLong("BAN_TIMESTAMP", 0));
    }

    @Test
    public void bannerShowsAgainOnlyTenMinutesAfterAClick() {
        long now = System.currentTimeMillis();
        assertTrue(BatteryUtils.canShowBanner(0L));
        assertTrue(BatteryUtils.canShowBanner(now - TimeUnit.MINUTES.toMillis(10) - 1000));
        assertFalse(BatteryUtils.isCooldownExpired(now - TimeUnit.MINUTES.toMillis(9)));
        assertFalse(BatteryUtils.isRecent(now + TimeUnit.MINUTES.toMillis(1)));
    }

    @Test
    public void alarmSettingsWrittenBySettingsScreenAreReadBack() {
        // The settings screen and its listeners write these keys to the default preferences.
        prefs.edit().putBoolean("FULL_ALARM_ENABLED", false).putBoolean("LOW_ALARM_ENABLED", false)
                .putInt("FULL_ALARM_LEVEL", 90).putInt("LOW_ALARM_LEVEL", 15)
                .putString("ALARM_TIMEOUT", "60000").putString("LOW_ALARM_METHOD", "1")
                .putString("FULL_ALARM_METHOD", "1").putBoolean("VIBRATION", false).commit();
        Service service = Robolectric.buildService(PlainService.class).get();
        assertFalse(AppHelpers.isFullAlarmEnabled(context));
        assertFalse(AppHelpers.isLowAlarmEnabled(context));
        assertEquals(90, AppHelpers.getFullAlarmLevel(context));
        assertEquals(15, AppHelpers.getLowAlarmLevel(context));
        assertEquals("60000", AppHelpers.getAlarmTimeout(service));
        assertEquals("1", AppHelpers.getLowAlarmMethod(context));
        assertEquals("1", AppHelpers.getDefaultPrefs(context).getString("FULL_ALARM_METHOD", "0"));
        assertFalse(AppHelpers.isVibrationEnabled(context));

        AppHelpers.setFullAlarmEnabled(context, true);
        assertTrue(prefs.getBoolean("FULL_ALARM_ENABLED", false));
    }

    @Test
    public void eitherLicenceFlagMakesThePremiumState() {
        assertFalse(AppHelpers.isPremium(context));
        prefs.edit().putBoolean("IS_SUBSCRIBED_SP", true).commit();
        assertTrue(AppHelpers.isPremium(context));
        prefs.edit().putBoolean("IS_SUBSCRIBED_SP", false).putBoolean("IS_PRO", true).commit();
        assertTrue(AppHelpers.isPro(context));
    }
}
