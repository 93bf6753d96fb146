package app.media

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.qualedex.battery.charge.alarm.R
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker

/**
 * Hosts the ringtone-picker navigation graph and hands results to a [RingtonePickerListener].
 *
 * The start destination is the device page when the settings have no system picker,
 * the system page otherwise.
 */
class RingtonePickerFragment : NavHostFragment() {

    var listener: RingtonePickerListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look for the listener on the parent fragment, then the context, then the activity.
        listener = when {
            // Attaching fails with IllegalStateException when none of the three implements
            // RingtonePickerListener.
            parentFragment is RingtonePickerListener -> parentFragment as RingtonePickerListener
            this.context is RingtonePickerListener -> this.context as RingtonePickerListener
            activity is RingtonePickerListener -> activity as RingtonePickerListener
            else -> throw IllegalStateException("Cannot find RingtonePickerListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle or "settings" entry falls back to default Settings.
        val settings: UltimateRingtonePicker.Settings =
            arguments?.getParcelable("settings")
                ?: UltimateRingtonePicker.Settings()
        val navController = navController
        @Suppress("DEPRECATION")
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.xml.urp_nav_graph)
        // Set before setGraph, which navigates to the start destination.
        graph.setStartDestination(
            if (settings.systemRingtonePicker == null) {
                R.id.urp_dest_device
            } else {
                R.id.urp_dest_system
            }
        )
        navController.setGraph(graph, null)
        // The factory runs only when this fragment's store has no instance yet, so later settings
        // do not replace it.
        val viewModel: RingtonePickerViewModel by viewModels {
            RingtonePickerViewModel.Factory(requireActivity().application, settings)
        }

        val liveData = viewModel.liveData
        // Tied to the view lifecycle, so a recreated view does not keep a second observer.
        liveData.observe(viewLifecycleOwner, PickObserver(this))
    }
}
