/*
 * Builds the system sounds page once, in onViewCreated, as a fixed list handed to the shared
 * adapter, with no LiveData involved. Headers are plain strings, sounds are wrapped rows, and the
 * device entry is a PickerAction that navigates. Each section is added only when its setting is
 * present, and the two sound lists only when they are non-empty.
 */
package app.media

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.browser.BaseFileBrowserFragment
import app.ringtone.Ringtone
import com.qualedex.battery.charge.alarm.R
import picker.MusicPickerLoadedAdapterItem

/**
 * The system page (urp_dest_system): a row opening the device page, the sounds picked before, the
 * default sound, then the system sounds of the requested types.
 */
class SystemRingtoneFragment : BaseFileBrowserFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This page has no tabs, so the shared tab bar is hidden.
        view.findViewById<View>(R.id.urp_tabs).visibility = View.GONE
        val settings = viewModel.settings
        // Without system picker settings nothing is submitted, and the list stays as it was.
        val system = settings.systemRingtonePicker ?: return
        val items = ArrayList<Any>()
        if (settings.deviceRingtonePicker != null) {
            items.add(PickerAction(getString(R.string.urp_device_sounds)) {
                NavHostFragment.findNavController(this).navigate(R.id.urp_dest_device)
            })
        }
        if (system.customSection != null) {
            val custom = viewModel.customRingtones()
            if (custom.isNotEmpty()) {
                items.add(getString(R.string.urp_your_sounds))
                custom.mapTo(items) { MusicPickerLoadedAdapterItem(it, 0) }
            }
        }
        // The default sound follows the custom sounds directly, with no header of its own, and
        // comes before the system header.
        system.defaultSection?.defaultUri?.let {
            items.add(MusicPickerLoadedAdapterItem(Ringtone(it, getString(R.string.urp_default_ringtone), null, null, true, 0), 0))
        }
        val sounds = viewModel.systemRingtones(system.ringtoneTypes)
        if (sounds.isNotEmpty()) {
            items.add(getString(R.string.urp_system_sounds))
            sounds.mapTo(items) { MusicPickerLoadedAdapterItem(it, 0) }
        }
        adapter.submit(items)
    }
}
