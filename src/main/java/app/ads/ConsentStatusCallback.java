/*
 * Callback whose kind selects one of two roles. Status kinds (4, and any kind not in 0–7) take a
 * consent result string, store the ads-allowed flag and consent status in preferences, and pass a
 * Boolean follow-up of this same class to owner.runWhenReady. On a refusal they instead store
 * false and, for an Activity context, start BillingHelper with a ConsentDismissCallback. Boolean
 * kinds call owner.initializeAds when given true, taking personalization from the kind or from the
 * stored status.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.battery.util.BatteryUtils;

public final class ConsentStatusCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Kinds 1 and 5 always initialize personalized, 2 and 6 always non-personalized, and 0, 3 and
     * 7 read the stored status.
     */
    public final int kind;
    public final BannerAdManager owner;


    public ConsentStatusCallback(BannerAdManager bannerAdManager, int i) {
        super(1);
        this.kind = i;
        this.owner = bannerAdManager;
    }


    /**
     * The kind 4 branch schedules follow-ups 1, 2 and 3 and passes ConsentDismissCallback kind 0;
     * the other branch uses 5, 6 and 7 and kind 1. The follow-up sets act the same in
     * handleResult, so the branches differ only in those numbers and in the order of the two
     * preference writes.
     */
    public final void handleStatus(String str) {
        BannerAdManager bannerAdManager = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
            default:
                BatteryUtils.checkNotNullParameter(str, "status");
                switch (str) {
                    case "User does not allow ads":
                        // The consent status is not written here, so any earlier stored value
                        // remains, and no ad initialization is scheduled.
                        BatteryUtils.setAdsAllowed(bannerAdManager.context, "false");
                        // Only an Activity can provide the Application for BillingHelper.init.
                        // With any other context the flag is stored and handling stops.
                        if (bannerAdManager.context instanceof Activity) {
                            // Any exception from BillingHelper.init is dropped, so handleStatus
                            // returns normally.
                            try {
                                BillingHelper billingHelper = BillingHelper.INSTANCE;
                                Context context = bannerAdManager.context;
                                Application application = ((Activity) context).getApplication();
                                BatteryUtils.checkNotNullExpressionValue(application, "getApplication(...)");
                                billingHelper.getClass();
                                BillingHelper.init(application, new ConsentDismissCallback(bannerAdManager, 1));
                                return;
                            } catch (Exception unused) {
                                return;
                            }
                        }
                        return;
                    case "PERSONALIZED":
                        BatteryUtils.setAdsAllowed(bannerAdManager.context, "true");
                        BatteryUtils.setConsentStatus(bannerAdManager.context, "PERSONALIZED");
                        // Both preferences are written before runWhenReady, so the follow-up sees
                        // the new values.
                        bannerAdManager.runWhenReady(new ConsentStatusCallback(bannerAdManager, 5));
                        return;
                    case "NON_PERSONALIZED":
                        BatteryUtils.setAdsAllowed(bannerAdManager.context, "true");
                        BatteryUtils.setConsentStatus(bannerAdManager.context, "NON_PERSONALIZED");
                        bannerAdManager.runWhenReady(new ConsentStatusCallback(bannerAdManager, 6));
                        return;
                    // Any other string, such as "Error: ..." from
                    // ConsentFormDismissListener, leaves the stored flags untouched. Kind 7 then
                    // reads the stored status.
                    default:
                        bannerAdManager.runWhenReady(new ConsentStatusCallback(bannerAdManager, 7));
                        return;
                }
            case 4:
                BatteryUtils.checkNotNullParameter(str, "status");
                switch (str) {
                    case "User does not allow ads":
                        BatteryUtils.setAdsAllowed(bannerAdManager.context, "false");
                        if (bannerAdManager.context instanceof Activity) {
                            try {
                                BillingHelper billingHelper2 = BillingHelper.INSTANCE;
                                Context context = bannerAdManager.context;
                                Application application = ((Activity) context).getApplication();
                                BatteryUtils.checkNotNullExpressionValue(application, "getApplication(...)");
                                billingHelper2.getClass();
                                BillingHelper.init(application, new ConsentDismissCallback(bannerAdManager, 0));
                                return;
                            } catch (Exception unused) {
                                return;
                            }
                        }
                        return;
                    case "PERSONALIZED":
                        BatteryUtils.setConsentStatus(bannerAdManager.context, "PERSONALIZED");
                        BatteryUtils.setAdsAllowed(bannerAdManager.context, "true");
                        bannerAdManager.runWhenReady(new ConsentStatusCallback(bannerAdManager, 1));
                        return;
                    case "NON_PERSONALIZED":
                        BatteryUtils.setConsentStatus(bannerAdManager.context, "NON_PERSONALIZED");
                        BatteryUtils.setAdsAllowed(bannerAdManager.context, "true");
                        bannerAdManager.runWhenReady(new ConsentStatusCallback(bannerAdManager, 2));
                        return;
                    default:
                        // As in the other branch, an unrecognized status keeps the stored values,
                        // and follow-up kind 3 reads them back.
                        bannerAdManager.runWhenReady(new ConsentStatusCallback(bannerAdManager, 3));
                        return;
                }
        }
    }

    /**
     * With false, no branch does anything: the switch breaks and no ads are initialized, with no
     * retry here.
     */
    public final void handleResult(boolean z) {
        BannerAdManager bannerAdManager = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
            default:
                if (z) {
                    Context context = bannerAdManager.context;
                    // Example: a stored status of NON_PERSONALIZED gives initializeAds(context,
                    // false). Only an exact PERSONALIZED gives true, so UNKNOWN or anything else
                    // counts as non-personalized.
                    bannerAdManager.initializeAds(context, BatteryUtils.areEqual(BatteryUtils.getConsentStatus(context), "PERSONALIZED"));
                    return;
                }
                break;
            case 1:
                if (z) {
                    BannerAdManager manager = this.owner;
                    manager.initializeAds(manager.context, true);
                    return;
                }
                break;
            case 2:
                if (z) {
                    BannerAdManager manager = bannerAdManager;
                    manager.initializeAds(manager.context, false);
                    return;
                }
                break;
            case 3:
                if (z) {
                    Context context = bannerAdManager.context;
                    bannerAdManager.initializeAds(context, BatteryUtils.areEqual(BatteryUtils.getConsentStatus(context), "PERSONALIZED"));
                    return;
                }
                break;
            case 5:
                if (z) {
                    BannerAdManager manager = this.owner;
                    manager.initializeAds(manager.context, true);
                    return;
                }
                break;
            case 6:
                if (z) {
                    BannerAdManager manager = this.owner;
                    manager.initializeAds(manager.context, false);
                    return;
                }
                break;
            case 7:
                if (z) {
                    Context context = bannerAdManager.context;
                    bannerAdManager.initializeAds(context, BatteryUtils.areEqual(BatteryUtils.getConsentStatus(context), "PERSONALIZED"));
                    return;
                }
                break;
        }
    }


    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                handleResult(((Boolean) obj).booleanValue());
                return unit;
            case 4:
            default:
                handleStatus((String) obj);
                return unit;
        }
    }
}
