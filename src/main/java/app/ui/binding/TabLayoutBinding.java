package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import app.content.ContentHolder;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a tabbed screen: a tab layout and view pager inside nested layouts, plus a content
 * holder. The coordinator layout is the root that a() returns.
 */
public final class TabLayoutBinding implements c2.a_2 {
    public final ContentHolder contentHolder;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabLayoutBinding(CoordinatorLayout coordinatorLayout, RelativeLayout relativeLayout, LinearLayout linearLayout, ContentHolder contentHolder, TabLayout tabLayout, ViewPager viewPager) {
        this.coordinatorLayout = coordinatorLayout;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.contentHolder = contentHolder;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // c2.a_2
    public final View a() {
        return this.coordinatorLayout;
    }
}
