package app.media

import android.view.View
import app.browser.BaseFileBrowserFragment
import xyz.aprildown.ultimateringtonepicker.RingtonePickerActivity

/**
 * Click handler for the ringtone picker activity.
 *
 * [kind] selects the action:
 * - 0 -> call [BaseFileBrowserFragment.pickSelected] on the page currently shown
 *   by the activity's [RingtonePickerFragment]
 * - any other value -> press back, which ends the picker with no result from its first page
 */
class PickerClickListener(
    val activity: RingtonePickerActivity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The fragment tagged "ringtone_picker" must be attached; if it is missing, this
                // hard cast throws.
                val fragment = activity.supportFragmentManager
                    .findFragmentByTag("ringtone_picker") as RingtonePickerFragment
                // The visible page is the child manager's primary navigation fragment; any other
                // page type makes this a no-op.
                val controller = fragment.childFragmentManager.primaryNavigationFragment
                    as? BaseFileBrowserFragment
                controller?.pickSelected()
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
