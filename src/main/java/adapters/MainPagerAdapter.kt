/*
 * ViewPager asks for each page by position: instantiateItem inflates the page into the container
 * and records it, and destroyItem takes it out of both again. So pages always matches the pages
 * the pager currently holds.
 */
package adapters

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.pages.BaseSettingsView
import com.qualedex.battery.charge.alarm.MainActivity
import com.qualedex.battery.charge.alarm.R

/**
 * The two pages of the main screen: 0 = home (HomeFragment), 1 = settings (SettingFragment). Each
 * page is a view inflated from its layout with the activity as context; [pages] holds the pages
 * that exist, keyed by position, for the activity's pause/resume/destroy calls.
 */
class MainPagerAdapter(private val activity: MainActivity) : PagerAdapter() {

    @JvmField
    val pages = SparseArray<BaseSettingsView>()

    override fun getCount(): Int = LAYOUTS.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated with attachToRoot false and then added by hand, so the returned
        // object is the page itself. A layout whose root is not a BaseSettingsView throws
        // ClassCastException here.
        val page = activity.layoutInflater.inflate(LAYOUTS[position], container, false) as BaseSettingsView
        container.addView(page)
        pages.put(position, page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        pages.remove(position)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    companion object {
        private val LAYOUTS = intArrayOf(R.layout.page_home, R.layout.page_settings)
    }
}
