/*
 * Subclasses are the pages: they fill adapter and may override onItemClick and keepsPicks. A song
 * tap stores the song and marks its uri in the adapter, while action items run themselves.
 * pickSelected later passes the stored song together with keepsPicks to the view model's pick.
 */
package app.browser

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.RingtoneListAdapter
import app.media.PickerAction
import app.media.RingtonePickerViewModel
import app.ringtone.Ringtone
import com.qualedex.battery.charge.alarm.R
import picker.MusicPickerLoadedAdapterItem
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker

/**
 * A picker page: a list in which a tap selects a sound and plays a preview. The activity's Select
 * button calls [pickSelected], which hands the selected sound back. The view model is the one of the
 * hosting RingtonePickerFragment.
 */
abstract class BaseFileBrowserFragment : Fragment(R.layout.urp_fragment_page) {

    /**
     * The view model's owner is the parent fragment, so every page under it shares one instance.
     * The Settings from the parent's arguments, or a default one, matter only when that instance
     * is first created.
     */
    protected val viewModel: RingtonePickerViewModel by viewModels({ requireParentFragment() }) {
        RingtonePickerViewModel.Factory(
            requireActivity().application,
            requireParentFragment().arguments?.getParcelable("settings") ?: UltimateRingtonePicker.Settings()
        )
    }

    /**
     * The lambda defers to onItemClick, so a subclass override receives the taps.
     */
    protected val adapter = RingtoneListAdapter { onItemClick(it) }

    /** Device songs picked here are kept as custom sounds for the system page. */
    protected open val keepsPicks = false

    private var selected: Ringtone? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.urp_list)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
    }

    protected open fun onItemClick(item: Any) {
        // Any other item type is ignored.
        when (item) {
            is MusicPickerLoadedAdapterItem -> {
                selected = item.ringtone
                adapter.selectedUri = item.ringtone.uri
                viewModel.preview(item.ringtone.uri)
            }
            is PickerAction -> item.run()
        }
    }

    /** Returns the selected sound; without a selection nothing happens. */
    fun pickSelected() {
        selected?.let { viewModel.pick(it, keepsPicks) }
    }
}
