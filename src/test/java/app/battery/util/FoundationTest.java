/*
 * Checks two preference rules through the real helpers: BatteryUtils' ad-click counter and
 * AppHelpers.isPro. setUp clears the default shared preferences, so every test starts with no
 * counter, no ban and no licence flag.
 */
package app.battery.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.common.ui.AppHelpers;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the ad and licence jobs rest on: the ad-click count window, the licence flags. */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().clear().commit();
    }

    /** A banner click as BannerAdListener records it. */
    private void clickBanner() {
        // The time that registerAdClick returns is the one saved, so the counter and the
        // last-click time describe the same click.
        long now = BatteryUtils.registerAdClick(context);
        BatteryUtils.saveLastAdsClick(context, now);
    }

    @Test
    public void clickThreeHoursAfterTheLastStartsANewCount() {
        // Count 4 with the last click 3 hours and 1 second ago. The new click falls outside the
        // window, so the count restarts at 1 instead of reaching 5, and no ban is set.
        prefs.edit().putLong("ADS_CLICK_COUNTER", 4)
                .putLong("LAST_ADS_CLICK", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3) - 1000).commit();
        clickBanner();
        assertEquals(1, prefs.getLong("ADS_CLICK_COUNTER", -1));
        assertEquals(0, prefs.getLong("BAN_TIMESTAMP", 0));
    }

    @Test
    public void eitherLicenceFlagMakesThePremiumState() {
        assertFalse(AppHelpers.isPro(context));
        prefs.edit().putBoolean("IS_SUBSCRIBED_SP", true).commit();
        assertTrue(AppHelpers.isPro(context));
        // IS_SUBSCRIBED_SP is turned off while IS_PRO is on, which shows that either flag alone is
        // enough.
        prefs.edit().putBoolean("IS_SUBSCRIBED_SP", false).putBoolean("IS_PRO", true).commit();
        assertTrue(AppHelpers.isPro(context));
    }
}
