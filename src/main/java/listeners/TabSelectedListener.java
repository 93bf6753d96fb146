/*
 * Lets Kotlin code handle tab changes with two plain functions instead of implementing the
 * interface. Both functions receive the TabLayout.Tab object, and their return values are ignored.
 */
package listeners;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

/**
 * Hands a tab that becomes selected to the first callback and one that loses the selection to the
 * second; reselecting does nothing.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Function1 onSelected;
    public final Function1 onUnselected;

    public TabSelectedListener(Function1 onSelected, Function1 onUnselected) {
        this.onSelected = onSelected;
        this.onUnselected = onUnselected;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        onSelected.invoke(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // On a switch, TabLayout reports the previous tab here before it reports the new one to
        // onTabSelected.
        onUnselected.invoke(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
