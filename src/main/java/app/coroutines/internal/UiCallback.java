package app.coroutines.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdsCallback;
import app.ads.BillingHelper;
import app.ads.NonPersonalizedAdsFlag;
import app.ads.PersonalizedAdsEvent;
import app.ads.PurchaseQueryCallback;
import app.ads.SubscriptionPurchaseCheck;
import app.battery.util.BatteryUtils;
import app.billing.PurchaseClient;
import app.billing.PurchaseQuery;
import app.collections.BaseCollection;
import app.collections.CollectionUtils;
import app.common.ui.AppHelpers;
import app.events.EventHub;
import app.functions.Function1;
import app.functions.Function3;
import app.functions.VoidResult;
import app.lambdas.ArityLambda;
import app.lambdas.MediaPlayerHolder;
import app.lambdas.PurchaseList;
import app.media.MusicPickerListener;
import app.media.PickListener;
import app.media.RingtonePickerFragment;
import app.ranges.IntInterval;
import app.ranges.IntSpan;
import app.ringtone.Category;
import app.ringtone.Ringtone;
import app.ringtone.items.EmptyListItem;
import app.ringtone.items.RingtoneAdapterItem;
import app.tasks.CancellableTask;
import app.text.Strings;
import app.ui.binding.TabLayoutBinding;
import app.ui.tabs.LayoutTab;
import xyz.aprildown.ultimateringtonepicker.RingtonePickerActivity;
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker$RingtoneEntry;

/**
 * One callback whose behaviour depends on kind; target must be the type that kind expects, or the
 * casts below throw ClassCastException.
 */
public final class UiCallback extends ArityLambda implements Function1 {
    public final int kind;
    public final Object target;

    public UiCallback(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object arg) {
        final VoidResult unit = VoidResult.INSTANCE;
        int n = this.kind;
        Object obj = this.target;
        switch (n) {
            case 0:
                this.handleFailure((Throwable) arg);
                return unit;
            case 1:
                // Selects the tab at the given index; an index with no tab does nothing, but a tab
                // with no parent throws.
                LayoutTab tabView = ((TabLayoutBinding) obj).tabLayout.g(((Number) arg).intValue());
                if (tabView != null) {
                    TabLayout tabLayout = tabView.parent;
                    if (tabLayout == null) {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                    tabLayout.j(tabView, true);
                }
                return unit;
            case 2:
                String res = (String) arg;
                BatteryUtils.checkNotNullParameter(res, "status");
                // The hash cases only narrow the match, and equals decides. Any other status,
                // including a hash collision, falls through to the log and reposts the stored
                // mode.
                switch (res.hashCode()) {
                    case 670224186:
                        if (res.equals("User does not allow ads")) {
                            Activity activity = (Activity) obj;
                            // Declining ads stores the flag as the string "false" and starts
                            // billing in non-personalized mode without posting an event.
                            BatteryUtils.saveAdsAllowed(activity, "false");
                            BillingHelper.init(activity.getApplication(), NonPersonalizedAdsFlag.INSTANCE);
                            return unit;
                        }
                        break;
                    case 1142406178:
                        if (res.equals("NON_PERSONALIZED")) {
                            Activity activity2 = (Activity) obj;
                            BatteryUtils.saveAdsAllowed(activity2, "true");
                            BatteryUtils.saveAdsMode(activity2, "NON_PERSONALIZED");
                            EventHub.getDefault().post(new PersonalizedAdsEvent(false));
                            return unit;
                        }
                        break;
                    case 2059239376:
                        if (res.equals("PERSONALIZED")) {
                            Activity activity3 = (Activity) obj;
                            BatteryUtils.saveAdsAllowed(activity3, "true");
                            BatteryUtils.saveAdsMode(activity3, "PERSONALIZED");
                            EventHub.getDefault().post(new PersonalizedAdsEvent(true));
                            return unit;
                        }
                        break;
                }
                BatteryUtils.log("setAdRequestAndLoadAds(default), status ".concat(res));
                // The event is personalized only when the stored mode is exactly "PERSONALIZED"; a
                // missing or other mode posts false.
                EventHub.getDefault().post(new PersonalizedAdsEvent(BatteryUtils.areEqual(BatteryUtils.getAdsMode((Activity) obj), "PERSONALIZED")));
                return unit;
            case 3:
                this.onConsentChanged((Boolean) arg);
                return unit;
            case 4:
                this.onConsentChanged((Boolean) arg);
                return unit;
            case 5:
                // Keeps a collection that contains itself from recursing when its elements are
                // turned to text.
                return arg == (BaseCollection) obj ? "(this Collection)" : String.valueOf(arg);
            case 6:
                String str = (String) arg;
                BatteryUtils.checkNotNullParameter(str, "line");
                // The result is target followed directly by the line, with no separator.
                return Strings.concat(new StringBuilder(), (String) obj, str);
            case 7:
                IntSpan r = (IntInterval) arg;
                BatteryUtils.checkNotNullParameter(r, "it");
                CharSequence text = (CharSequence) obj;
                BatteryUtils.checkNotNullParameter(text, "<this>");
                // The interval's last index is inclusive, so one is added for subSequence: first
                // 2, last 4 gives characters 2 to 4 via subSequence(2, 5).
                return text.subSequence(Integer.valueOf(r.first), Integer.valueOf(r.last).intValue() + 1).toString();
            case 8:
                this.handleFailure((Throwable) arg);
                return unit;
            case 9:
                this.handleFailure((Throwable) arg);
                return unit;
            case 10:
                this.handleResult((List) arg);
                return unit;
            default:
                this.handleResult((List) arg);
                return unit;
        }
    }

    /**
     * kind 10 returns picked ringtones to the picker activity; every other kind fills a music
     * picker list with categories.
     */
    public final void handleResult(final List list) {
        int n = this.kind;
        Object obj = this.target;
        switch (n) {
            case 10:
                // A null list leaves the picker open and returns nothing.
                if (list != null) {
                    final PickListener pickListener = ((RingtonePickerFragment) obj).listener;
                    if (pickListener == null) {
                        BatteryUtils.throwUninitializedProperty("pickListener");
                        throw null;
                    }
                    final Iterable<Ringtone> ringtones = (Iterable<Ringtone>) list;
                    final ArrayList<Ringtone> selected = new ArrayList<Ringtone>();
                    for (final Ringtone ringtone : ringtones) {
                        // Only ringtones marked valid are returned; if none are, the activity
                        // still finishes with an empty result list.
                        if (ringtone.isValid) {
                            selected.add(ringtone);
                        }
                    }
                    final ArrayList<UltimateRingtonePicker$RingtoneEntry> entries = new ArrayList<UltimateRingtonePicker$RingtoneEntry>(CollectionUtils.sizeOrDefault(selected));
                    for (final Ringtone value : selected) {
                        final UltimateRingtonePicker$RingtoneEntry item = new UltimateRingtonePicker$RingtoneEntry(value.uri, value.title);
                        entries.add(item);
                    }
                    final RingtonePickerActivity activity = (RingtonePickerActivity) pickListener;
                    final Intent intent = new Intent().putParcelableArrayListExtra("result", new ArrayList<>(entries));
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
                }
                break;
            default:
                BatteryUtils.checkNotNull(list);
                // An empty category list shows a single empty-state item instead of an empty
                // screen.
                if (!list.isEmpty()) {
                    final MusicPickerListener pickerListener = (MusicPickerListener) obj;
                    final Iterable<Category> categories = (Iterable<Category>) list;
                    final ArrayList<RingtoneAdapterItem> items = new ArrayList<RingtoneAdapterItem>(CollectionUtils.sizeOrDefault(categories));
                    for (final Category value : categories) {
                        // Each item shows the category name and its song count as text.
                        final RingtoneAdapterItem item2 = new RingtoneAdapterItem(value, value.name, String.valueOf(value.numberOfSongs));
                        items.add(item2);
                    }
                    BatteryUtils.submitItems(pickerListener, items);
                    break;
                }
                BatteryUtils.submitItems((MusicPickerListener) obj, BatteryUtils.listOf(new EmptyListItem()));
                break;
        }
    }

    /**
     * kind 0 releases a file store, kind 8 cancels a job, and any other kind cancels a token
     * source.
     */
    public final void handleFailure(final Throwable t) {
        int n = this.kind;
        Object obj = this.target;
        switch (n) {
            case 0: {
                // A null throwable still releases the file, but leaves the store state as it was.
                if (t != null) {
                    FileStore injectSuspendSourceInit = (FileStore) obj;
                    injectSuspendSourceInit.state.update(new FinalFailure(t));
                }
                // Removing the path under the same lock that resolveFile uses lets a new store
                // claim this file afterwards.
                final Object lock = FileStore.ACTIVE_FILES_LOCK;
                final FileStore owner = (FileStore) obj;
                synchronized (lock) {
                    FileStore.ACTIVE_FILES.remove(owner.getFile().getAbsolutePath());
                }
                break;
            }
            case 8:
                final CancellableTask loadThemeJob = (CancellableTask) obj;
                loadThemeJob.cancel();
                break;
            default:
                ((CancellationTokenSource) obj).cancel();
                break;
        }
    }

    /**
     * kind 3 starts billing; every other kind queries existing purchases and reports them to a
     * three-argument callback.
     */
    public final void onConsentChanged(final boolean b) {
        int n = this.kind;
        Object obj = this.target;
        switch (n) {
            case 3:
                final Application application = (Application) obj;
                final boolean showUpgradeButton = AppHelpers.isPremium(application);
                // With consent withheld, kind 3 does nothing at all.
                if (b) {
                    BillingHelper.init(application, new AdsCallback(showUpgradeButton, 1));
                    break;
                }
                break;
            default:
                // Without consent, the callback gets two nulls and TRUE, and no purchase query is
                // made.
                if (b) {
                    final MediaPlayerHolder inAppHolder = new MediaPlayerHolder();
                    final MediaPlayerHolder subsHolder = new MediaPlayerHolder();
                    final PurchaseList inAppPurchases = new PurchaseList();
                    final PurchaseList subsPurchases = new PurchaseList();
                    final PurchaseList allPurchases = new PurchaseList();
                    // Both queries share allPurchases and this listener, so results from the two
                    // product types meet in one place.
                    final SubscriptionPurchaseCheck purchasesUpdatedListener = new SubscriptionPurchaseCheck(inAppPurchases, subsPurchases, (Function3) obj, inAppHolder, subsHolder, allPurchases);
                    final PurchaseClient billingClient = BillingHelper.billingClient;
                    // Either query is skipped when billing has no client yet, and then that result
                    // is never delivered.
                    if (billingClient != null) {
                        final PurchaseQuery params = new PurchaseQuery();
                        params.productType = "subs";
                        billingClient.queryPurchases(params, new PurchaseQueryCallback(inAppHolder, allPurchases, inAppPurchases, purchasesUpdatedListener, 0));
                    }
                    final PurchaseClient billingClient2 = BillingHelper.billingClient;
                    if (billingClient2 != null) {
                        final PurchaseQuery params2 = new PurchaseQuery();
                        params2.productType = "inapp";
                        billingClient2.queryPurchases(params2, new PurchaseQueryCallback(subsHolder, allPurchases, subsPurchases, purchasesUpdatedListener, 1));
                        break;
                    }
                    break;
                }
                else {
                    ((Function3) obj).transform(null, null, Boolean.TRUE);
                    break;
                }
        }
    }
}
