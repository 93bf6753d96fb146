/*
 * Observer of the view model's final selection that forwards every value, null included, to
 * UiCallback kind 10 together with the owning RingtonePickerFragment.
 */
package app.media

import androidx.lifecycle.Observer
import app.coroutines.internal.UiCallback
import app.ringtone.Ringtone

/** Hands the final selection to UiCallback kind 10, which returns it and finishes the picker. */
class PickObserver(private val fragment: RingtonePickerFragment) : Observer<List<Ringtone>?> {
    override fun onChanged(value: List<Ringtone>?) {
        UiCallback(fragment, 10).invoke(value)
    }
}
