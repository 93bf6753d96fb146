/*
 * Robolectric tests of the ad stack: banner consent and loading, premium and click bans, billing
 * refusal and app-open loading. Each test gets a fresh activity, an internet-capable network faked
 * on the connectivity manager, and this instance registered on the default EventBus. playInstall
 * makes the Play Store the installer, which the tests pair with the UMP consent path. Tests
 * without it expect the legacy path.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.RelativeLayout;

import ads.AskConsentEvent;
import app.billing.BillingProduct;
import app.common.ui.AppHelpers;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.ads.mediation.AdMobBannerListener;
import com.qualedex.battery.charge.alarm.adutils.OpenAdsManager;


import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    private SharedPreferences prefs;
    /**
     * Set by onAskConsent when an AskConsentEvent is posted; null until then.
     */
    private AskConsentEvent asked;

    @Subscribe
    public void onAskConsent(AskConsentEvent event) {
        asked = event;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = AppHelpers.getPrefs(activity);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active network with the INTERNET capability, so code that checks connectivity sees
        // the device as online.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives a single test, so unregistering keeps later tests' events
        // away from this instance.
        EventBus.getDefault().unregister(this);
    }

    private void playInstall() {
        shadowOf(activity.getPackageManager()).setInstallSourceInfo(activity.getPackageName(), "com.android.vending", "com.android.vending");
    }

    private BannerAdManager banner(boolean adsEnabled, int slot) {
        // Every banner here uses the same fake unit IDs; only the ads-enabled flag and the slot
        // number vary.
        return new BannerAdManager(activity, "admob-unit", "max-unit", adsEnabled, slot, 0, 0);
    }

    @Test
    public void playInstallStoresUmpConsentAndRequestsBanner() {
        playInstall();
        BannerAdManager manager = banner(true, 1);
        // Runs main-looper tasks that fall due within 50 ms, letting posted consent and load steps
        // finish.
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("PERSONALIZED", prefs.getString("IS_PERSONALIZED", null));
        assertEquals("true", prefs.getString("CAN_LOAD_ADS_UMP_SUCCESS", null));
        assertTrue(manager.getLoadStarted());
        assertTrue(manager.getAdView().getAdListener() instanceof AdMobBannerListener);
        assertEquals(View.VISIBLE, manager.getAdView().getVisibility());
        // The refresh that came while the banner loads waits for the load to end.
        assertNotNull(manager.getPendingCallback());
        // Ends the load by hand, and the stored pending refresh must then be cleared.
        manager.getAdView().getAdListener().onAdLoaded();
        assertNull(manager.getPendingCallback());
    }

    @Test
    public void hiddenBannerComesBackAndLoadsWhenShownAgain() {
        playInstall();
        BannerAdManager manager = banner(true, 1);
        RelativeLayout container = new RelativeLayout(activity);
        manager.attachTo(container, null, 0);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // Hiding takes the view out of the container and clears loadStarted. Showing again must
        // re-add the same AdView and start a new load.
        manager.onVisibilityChanged(false);
        assertEquals(0, container.getChildCount());
        assertFalse(manager.getLoadStarted());
        manager.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(manager.getAdView(), container.getChildAt(0));
        assertEquals(View.VISIBLE, manager.getAdView().getVisibility());
        assertTrue(manager.getLoadStarted());
    }

    @Test
    public void basicConsentFromTheFormStoresNonPersonalized() {
        playInstall();
        // purposes 1, 2, 7, 9 and 10 and vendor 755, but not purposes 3 and 4 of personalized ads
        prefs.edit().putString("IABTCF_PurposeConsents", "1100001011")
                .putString("IABTCF_VendorConsents", new String(new char[754]).replace('\0', '0') + "1").commit();
        // The singleton's consent information is changed in place. The finally block restores
        // NOT_REQUIRED so that later tests sharing it are unaffected even if the banner throws.
        com.google.android.ump.ConsentInformation info = ConsentManager.getInstance(activity).consentInformation;
        info.consentStatus = com.google.android.ump.ConsentInformation.ConsentStatus.REQUIRED;
        try {
            banner(true, 1);
            // Runs every due task, not just a 50 ms window, so the whole consent flow completes
            // before the checks.
            ShadowLooper.idleMainLooper();
        } finally {
            info.consentStatus = com.google.android.ump.ConsentInformation.ConsentStatus.NOT_REQUIRED;
        }
        assertEquals("NON_PERSONALIZED", prefs.getString("IS_PERSONALIZED", null));
        assertEquals("true", prefs.getString("CAN_LOAD_ADS_UMP_SUCCESS", null));
    }

    @Test
    public void otherInstallStoresLegacyConsentAndStartsAppLovin() {
        // No playInstall here, and no looper idling either. The stored consent, the AppLovin start
        // and the visible MAX banner must therefore all happen during construction.
        BannerAdManager manager = banner(true, 2);
        assertEquals("NON_PERSONALIZED", prefs.getString("IS_PERSONALIZED", null));
        assertTrue(AppLovinSdk.getInstance(activity).isInitialized());
        assertEquals(View.VISIBLE, manager.getMaxAdView().getVisibility());
    }

    @Test
    public void refusedConsentStoresFalseAndAsksAgain() {
        playInstall();
        BannerAdManager manager = banner(true, 1);
        // Calls the consent callback straight away with a failure text, instead of running a real
        // form.
        new ConsentStatusCallback(manager, 4).invoke("User does not allow ads");
        assertEquals("false", prefs.getString("CAN_LOAD_ADS_UMP_SUCCESS", null));
        assertNotNull(asked);
        // The event must name the activity that holds the banner, so that screen can ask again.
        assertEquals(activity.getLocalClassName(), asked.getActivityName());
    }

    @Test
    public void premiumGetsNoBanner() {
        playInstall();
        // Pro is set on the application. So even with ads enabled and the banner shown, no load
        // starts, nothing is attached, and the AdView stays GONE.
        AppHelpers.setPro(activity.getApplication(), true);
        BannerAdManager manager = banner(true, 1);
        RelativeLayout container = new RelativeLayout(activity);
        manager.attachTo(container, null, 0);
        manager.onVisibilityChanged(true);
        assertFalse(manager.getLoadStarted());
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, manager.getAdView().getVisibility());
    }

    @Test
    public void purchaseCannotStartWhileBillingAnswersUnpaid() {
        BillingHelper.init(activity.getApplication(), (pro, subscribed) -> null);
        // The product is queued only around the click and is removed before the looper runs the
        // posted work. The expected outcome is the retry toast, with pro still off.
        BillingHelper.pendingCallbacks.add(new BillingProduct("remove_ads", "Remove ads", "1.00"));
        new ClickHandler(activity, 0).onClick(null);
        BillingHelper.pendingCallbacks.clear();
        ShadowLooper.idleMainLooper();
        assertEquals("Cannot purchase now, please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHelpers.isPro(activity));
    }

    @Test
    public void bannerClickStartsCoolDownAndCountsTowardsBan() {
        BannerAdManager manager = banner(true, 1);
        BannerAdListener listener = new BannerAdListener(manager, activity);
        // Five MAX banner clicks in a row. Afterwards the click counter must be back at 0, and a
        // ban must run at least 24 hours past the last click.
        for (int i = 0; i < 5; i++) {
            listener.onAdClicked(new MaxAd() {});
        }
        long lastClick = prefs.getLong("LAST_BANNER_CLICK", 0L);
        assertTrue(lastClick > 0);
        assertTrue(prefs.getLong("BAN_TIMESTAMP", 0L) >= lastClick + TimeUnit.HOURS.toMillis(24));
        assertEquals(0, prefs.getLong("ADS_CLICK_COUNTER", -1));
        assertEquals(View.GONE, nextBanner().getMaxAdView().getVisibility());

        // 11 minutes later the cool-down is over, but the ban keeps banners away
        elapse(TimeUnit.MINUTES.toMillis(11));
        assertEquals(View.GONE, nextBanner().getMaxAdView().getVisibility());
        elapse(TimeUnit.HOURS.toMillis(24));
        assertEquals(View.VISIBLE, nextBanner().getMaxAdView().getVisibility());
    }

    /** The banner of the next screen, enabled as MainActivity enables it after a click. */
    private BannerAdManager nextBanner() {
        // Reads the last click time on each call, so a preceding elapse() changes what it sees.
        return banner(app.battery.util.BatteryUtils.canShowBanner(prefs.getLong("LAST_BANNER_CLICK", 0L)), 1);
    }

    private void elapse(long millis) {
        // Moves both stored times back instead of advancing the clock, which ages the click and
        // the ban equally. For example, elapsing 11 minutes leaves the ban about 23 h 49 min away;
        // a further 24 hours puts it 11 minutes in the past.
        prefs.edit().putLong("LAST_BANNER_CLICK", prefs.getLong("LAST_BANNER_CLICK", 0L) - millis)
                .putLong("BAN_TIMESTAMP", prefs.getLong("BAN_TIMESTAMP", 0L) - millis).commit();
    }

    @Test
    public void appOpenAdIsAskedForButNoneShows() {
        playInstall();
        // The test application must be an OpenAdsManager for this cast to hold.
        OpenAdsManager app = (OpenAdsManager) activity.getApplication();
        app.showAd(activity, banner(true, 1));
        AppOpenAdLoader loader = app.getAdLoader();
        assertTrue(loader.loading);
        assertNull(loader.appOpenAd);
        // The counter is preset to 3 so that the reset to 0 checked below is visible.
        prefs.edit().putInt("OPEN_ADS_COUNTER", 3).apply();
        new AppOpenContentCallback(loader, app, activity, app).d();
        assertEquals(0, prefs.getInt("OPEN_ADS_COUNTER", -1));
        assertTrue(prefs.getLong("LAST_OPEN_ADS_TIME", 0L) > 0);
        // A failed load reported with a null error must still clear the loader's loading flag.
        new AppOpenLoadCallback(loader).onAdFailedToLoad(null);
        assertFalse(loader.loading);
    }
}
