/*
 * Adapts ViewPager page events to one Kotlin function. Only onPageSelected forwards anything: it
 * passes the position boxed as an Integer, so the callback must accept that type.
 */
package listeners;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;

/**
 * Hands the position of each newly selected page to its callback; scrolling is not reported.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Function1 callback;

    public PageChangeListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onPageSelected(int position) {
        callback.invoke(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
