/*
 * Builds the device sounds page on top of BaseFileBrowserFragment. It creates one tab per device
 * ringtone type in the settings, and selecting or reselecting a tab calls show, which points the
 * shared adapter at either the all-songs LiveData or the category list for that type. Tapping a
 * category switches to that category's songs and enables the back callback, so the next back press
 * shows the current tab's categories again instead of leaving the page. Only one LiveData is
 * observed at a time, because observe detaches the previous source before attaching the new one.
 * Nothing loads until the audio permission is granted.
 */
package app.media

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.browser.BaseFileBrowserFragment
import app.coroutines.internal.UiCallback
import app.ringtone.Ringtone
import app.ringtone.items.CategoryItem
import com.google.android.material.tabs.TabLayout
import com.qualedex.battery.charge.alarm.R
import picker.MusicPickerEmptyAdapterItem
import picker.MusicPickerLoadedAdapterItem
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.RingtoneCategoryType

/**
 * The device page (urp_dest_device): one tab per requested category type. "All" lists every song;
 * Artist, Album and Folder list their categories, and a tapped category lists its songs (back
 * returns to the categories). The audio-read permission is asked for first.
 */
class DeviceRingtoneFragment : BaseFileBrowserFragment() {

    override val keepsPicks = true

    /**
     * READ_MEDIA_AUDIO replaced READ_EXTERNAL_STORAGE for audio from Android 13 (TIRAMISU), so the
     * permission asked for depends on the running SDK.
     */
    private val permission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * The Activity Result API requires registration before the fragment starts, so this runs at
     * construction. On grant it selects the first tab, which starts loading. On refusal the list
     * shows a single text row, which the adapter draws bold because it is a CharSequence.
     */
    private val request = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) tabs.getTabAt(0)?.select() else adapter.submit(listOf(getString(R.string.urp_permission_needed)))
    }

    /**
     * Starts disabled so back leaves the page normally, and is enabled only while a category's
     * songs are listed. Running show again for the selected tab rebuilds its category list and
     * disables this callback.
     */
    private val backToCategories = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            tabs.getTabAt(tabs.selectedTabPosition)?.let { show(it.tag as RingtoneCategoryType) }
        }
    }

    private lateinit var tabs: TabLayout
    /**
     * The LiveData currently observed, kept so its observers can be removed when another source is
     * shown.
     */
    private var shown: LiveData<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backToCategories)
        tabs = view.findViewById(R.id.urp_tabs)
        for (type in viewModel.settings.deviceRingtonePicker?.deviceRingtoneTypes.orEmpty()) {
            // Tabs are added with selection off, so onTabSelected does not fire while they are
            // being built; selection waits for the permission check. The type is stored as the
            // tab's tag for show to read.
            tabs.addTab(tabs.newTab().setText(type.name).setTag(type), false)
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.tag as RingtoneCategoryType)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            // Reselecting the current tab also calls show, which takes the page from a category's
            // songs back to that tab's category list.
            override fun onTabReselected(tab: TabLayout.Tab) = show(tab.tag as RingtoneCategoryType)
        })
        // With no configured types there is no tab 0, so nothing is selected and the list stays
        // empty.
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            tabs.getTabAt(0)?.select()
        } else {
            request.launch(permission)
        }
    }

    private fun show(type: RingtoneCategoryType) {
        backToCategories.isEnabled = false
        if (type == RingtoneCategoryType.All) {
            showSongs(viewModel.allSongs)
        } else {
            // The !! throws if the categories map has no entry for this type. Category lists are
            // rendered through UiCallback kind 11 on the adapter.
            observe(viewModel.categories[type]!!) { UiCallback(adapter, 11).invoke(it) }
        }
    }

    /**
     * An empty list becomes a single empty row so the page is never blank; each song is wrapped
     * with 0 as its second argument.
     */
    private fun showSongs(songs: LiveData<List<Ringtone>>) = observe(songs) { list ->
        adapter.submit(if (list.isEmpty()) listOf(MusicPickerEmptyAdapterItem()) else list.map { MusicPickerLoadedAdapterItem(it, 0) })
    }

    private fun <T> observe(data: LiveData<T>, onChanged: (T) -> Unit) {
        // The old source is detached first, so a late update from a previous tab or category
        // cannot overwrite the list now shown.
        shown?.removeObservers(viewLifecycleOwner)
        shown = data
        data.observe(viewLifecycleOwner, Observer { onChanged(it) })
    }

    override fun onItemClick(item: Any) {
        if (item is CategoryItem) {
            showSongs(viewModel.songsIn(item.category))
            // Enabled after showSongs has run, so back returns to the current tab's category list.
            backToCategories.isEnabled = true
        } else {
            super.onItemClick(item)
        }
    }
}
