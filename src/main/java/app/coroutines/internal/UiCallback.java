/*
 * A one-argument callback whose meaning is fixed by kind at construction and which works on the
 * object held in target. Kinds 0, 8 and 9 pass a Throwable to handleFailure, kinds 10 and above
 * pass a List to handleResult, and kinds 3 and 4 pass a Boolean to onConsentChanged. The remaining
 * kinds act directly: they select a tab, apply an ad-consent status or format strings. The helper
 * methods switch on kind again, so each kind's target must be the type its branch casts to.
 */
package app.coroutines.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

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
import app.common.ui.AppHelpers;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.Job;
import app.media.RingtoneListAdapter;
import app.media.RingtonePickerListener;
import app.media.RingtonePickerFragment;
import app.ringtone.Category;
import app.ringtone.Ringtone;
import app.ringtone.items.EmptyListItem;
import app.ringtone.items.CategoryItem;
import app.ui.binding.TabLayoutBinding;
import xyz.aprildown.ultimateringtonepicker.RingtonePickerActivity;
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.RingtoneEntry;

public final class UiCallback extends Lambda implements Function1 {
    /**
     * Kinds 0 to 10 each have their own branch. Any larger value acts like 11, sending a list of
     * categories to the default branch of handleResult.
     */
    public final int kind;
    public final Object target;

    public UiCallback(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object arg) {
        final Unit unit = Unit.INSTANCE;
        int n = this.kind;
        Object obj = this.target;
        switch (n) {
            case 0:
                this.handleFailure((Throwable) arg);
                return unit;
            case 1:
                // Selects the tab at the given index. An index with no tab is ignored, while a tab
                // no longer attached to a TabLayout throws.
                TabLayout.Tab tab = ((TabLayoutBinding) obj).tabsHolder.getTabAt(((Number) arg).intValue());
                if (tab != null) {
                    TabLayout tabLayout = tab.parent;
                    if (tabLayout == null) {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                    tabLayout.selectTab(tab, true);
                }
                return unit;
            case 2:
                String res = (String) arg;
                BatteryUtils.checkNotNullParameter(res, "status");
                // The switch first compares hash codes and then confirms with equals, so a string
                // with a matching hash but different text still falls through to the default
                // handling below.
                switch (res.hashCode()) {
                    case 670224186:
                        if (res.equals("User does not allow ads")) {
                            Activity activity = (Activity) obj;
                            // A refusal saves ads-allowed as the string false and starts billing
                            // with the non-personalized flag. It posts no PersonalizedAdsEvent.
                            BatteryUtils.setAdsAllowed(activity, "false");
                            BillingHelper.init(activity.getApplication(), NonPersonalizedAdsFlag.INSTANCE);
                            return unit;
                        }
                        break;
                    case 1142406178:
                        if (res.equals("NON_PERSONALIZED")) {
                            Activity activity2 = (Activity) obj;
                            BatteryUtils.setAdsAllowed(activity2, "true");
                            BatteryUtils.setConsentStatus(activity2, "NON_PERSONALIZED");
                            EventBus.getDefault().post(new PersonalizedAdsEvent(false));
                            return unit;
                        }
                        break;
                    case 2059239376:
                        if (res.equals("PERSONALIZED")) {
                            Activity activity3 = (Activity) obj;
                            BatteryUtils.setAdsAllowed(activity3, "true");
                            BatteryUtils.setConsentStatus(activity3, "PERSONALIZED");
                            EventBus.getDefault().post(new PersonalizedAdsEvent(true));
                            return unit;
                        }
                        break;
                }
                // Any other status is logged, and the saved consent status decides the event: it
                // is personalized only when that status equals PERSONALIZED.
                BatteryUtils.log("setAdRequestAndLoadAds(default), status ".concat(res));
                EventBus.getDefault().post(new PersonalizedAdsEvent(BatteryUtils.areEqual(BatteryUtils.getConsentStatus((Activity) obj), "PERSONALIZED")));
                return unit;
            case 3:
                this.onConsentChanged((Boolean) arg);
                return unit;
            case 4:
                this.onConsentChanged((Boolean) arg);
                return unit;
            case 5:
                // The collection itself prints as (this Collection), so a collection that contains
                // itself does not recurse forever. Every other element goes through
                // String.valueOf, which prints null as null.
                return arg == (AbstractCollection) obj ? "(this Collection)" : String.valueOf(arg);
            case 6:
                String str = (String) arg;
                BatteryUtils.checkNotNullParameter(str, "line");
                // Prefixes each line with the target string; for example, target "  " and line "a"
                // give "  a".
                return (String) obj + str;
            case 7:
                IntRange r = (IntRange) arg;
                BatteryUtils.checkNotNullParameter(r, "it");
                CharSequence text = (CharSequence) obj;
                BatteryUtils.checkNotNullParameter(text, "<this>");
                // IntRange is inclusive, so last + 1 is the exclusive end. For example, range 2..4
                // on "abcdef" gives "cde".
                return text.subSequence(r.getFirst(), r.getLast() + 1).toString();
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
     * Kind 10 returns the picked ringtones to the picker's caller, and every other kind fills a
     * RingtoneListAdapter with category rows.
     */
    public final void handleResult(final List list) {
        int n = this.kind;
        Object obj = this.target;
        switch (n) {
            case 10:
                // For kind 10, a null list does nothing.
                if (list != null) {
                    final RingtonePickerListener pickListener = ((RingtonePickerFragment) obj).getListener();
                    if (pickListener == null) {
                        // Throws because pickListener was never set.
                        BatteryUtils.throwUninitializedPropertyAccessException("pickListener");
                        throw null;
                    }
                    final Iterable<Ringtone> ringtones = (Iterable<Ringtone>) list;
                    final ArrayList<Ringtone> selected = new ArrayList<Ringtone>();
                    for (final Ringtone ringtone : ringtones) {
                        // Only ringtones marked valid are returned; the rest are dropped without
                        // notice.
                        if (ringtone.isValid) {
                            selected.add(ringtone);
                        }
                    }
                    final ArrayList<RingtoneEntry> entries = new ArrayList<RingtoneEntry>(CollectionsKt.collectionSizeOrDefault(selected, 10));
                    for (final Ringtone value : selected) {
                        final RingtoneEntry item = new RingtoneEntry(value.uri, value.title);
                        entries.add(item);
                    }
                    // The listener must be the RingtonePickerActivity itself, since any other
                    // implementation fails this cast.
                    final RingtonePickerActivity activity = (RingtonePickerActivity) pickListener;
                    // Result code -1 is Activity.RESULT_OK. The entries go under the key result as
                    // a parcelable list, and the activity then finishes.
                    final Intent intent = new Intent().putParcelableArrayListExtra("result", new ArrayList<>(entries));
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
                }
                break;
            default:
                BatteryUtils.checkNotNull(list);
                // An empty category list shows a single EmptyListItem rather than an empty list.
                if (!list.isEmpty()) {
                    final RingtoneListAdapter adapter = (RingtoneListAdapter) obj;
                    final Iterable<Category> categories = (Iterable<Category>) list;
                    final ArrayList<CategoryItem> items = new ArrayList<CategoryItem>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                    for (final Category value : categories) {
                        // Each row shows the category name and its song count as text.
                        final CategoryItem item2 = new CategoryItem(value, value.name, String.valueOf(value.numberOfSongs));
                        items.add(item2);
                    }
                    BatteryUtils.submitItems(adapter, items);
                    break;
                }
                BatteryUtils.submitItems((RingtoneListAdapter) obj, BatteryUtils.listOf(new EmptyListItem()));
                break;
        }
    }

    /**
     * Kind 0 shuts down a FileStore, kind 8 cancels a Job, and every other kind cancels a
     * CancellationTokenSource. Only kind 0 looks at the throwable.
     */
    public final void handleFailure(final Throwable t) {
        int n = this.kind;
        Object obj = this.target;
        switch (n) {
            case 0: {
                // A null throwable records no failure. The path is still removed from ACTIVE_FILES
                // under the same lock that StoreFactory.resolveFile uses, so a new store may claim
                // that file again.
                if (t != null) {
                    FileStore fileStore = (FileStore) obj;
                    fileStore.state.setValue(new FinalFailure(t));
                }
                final Object lock = FileStore.ACTIVE_FILES_LOCK;
                final FileStore owner = (FileStore) obj;
                synchronized (lock) {
                    FileStore.ACTIVE_FILES.remove(owner.getFile().getAbsolutePath());
                }
                break;
            }
            case 8:
                final Job job = (Job) obj;
                job.cancel((java.util.concurrent.CancellationException) null);
                break;
            default:
                ((CancellationTokenSource) obj).cancel();
                break;
        }
    }

    /**
     * When b is true, kind 3 starts billing for the application with an AdsCallback built from the
     * premium flag. Other kinds query purchases when b is true, and when it is false they call the
     * Function3 target with null, null and true.
     */
    public final void onConsentChanged(final boolean b) {
        int n = this.kind;
        Object obj = this.target;
        switch (n) {
            case 3:
                final Application application = (Application) obj;
                final boolean showUpgradeButton = AppHelpers.isPremium(application);
                if (b) {
                    BillingHelper.init(application, new AdsCallback(showUpgradeButton, 1));
                    break;
                }
                break;
            default:
                if (b) {
                    // The holders are shared by both query callbacks and by the
                    // SubscriptionPurchaseCheck listener, which also receives the Function3
                    // target. Each callback gets its own holder, purchases list and index, 0 or 1.
                    final Ref.ObjectRef inAppHolder = new Ref.ObjectRef();
                    final Ref.ObjectRef subsHolder = new Ref.ObjectRef();
                    final Ref.ObjectRef inAppPurchases = new Ref.ObjectRef();
                    final Ref.ObjectRef subsPurchases = new Ref.ObjectRef();
                    final Ref.ObjectRef allPurchases = new Ref.ObjectRef();
                    final SubscriptionPurchaseCheck purchasesUpdatedListener = new SubscriptionPurchaseCheck(inAppPurchases, subsPurchases, (Function3) obj, inAppHolder, subsHolder, allPurchases);
                    final PurchaseClient billingClient = BillingHelper.billingClient;
                    // Each query runs only when BillingHelper.billingClient is already set. With
                    // no client, nothing is queried and the target is not called from this method.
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
                    ((Function3) obj).invoke(null, null, Boolean.TRUE);
                    break;
                }
        }
    }
}
