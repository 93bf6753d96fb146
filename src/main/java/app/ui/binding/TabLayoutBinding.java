package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import purchase.PurchaseLayoutBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a tabbed screen: a tab layout and view pager inside nested layouts, plus a content
 * holder. The coordinator layout is the root that getRoot() returns.
 */
public final class TabLayoutBinding implements ViewBinding {
    public final PurchaseLayoutBinding purchaseLayout;
    public final CoordinatorLayout root;
    public final LinearLayout btRemoveAds;
    public final RelativeLayout adView;
    public final TabLayout tabsHolder;
    public final ViewPager viewPager;

    public TabLayoutBinding(CoordinatorLayout root, RelativeLayout adView, LinearLayout btRemoveAds, PurchaseLayoutBinding purchaseLayout, TabLayout tabsHolder, ViewPager viewPager) {
        this.root = root;
        this.adView = adView;
        this.btRemoveAds = btRemoveAds;
        this.purchaseLayout = purchaseLayout;
        this.tabsHolder = tabsHolder;
        this.viewPager = viewPager;
    }

    @Override // ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
