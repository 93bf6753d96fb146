// Stand-in for the UltimateRingtonePicker library's RingtonePickerActivity: hosts RingtonePickerFragment with Cancel and Select buttons.
package xyz.aprildown.ultimateringtonepicker

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.media.RingtonePickerListener
import app.media.PickerClickListener
import app.media.RingtonePickerFragment
import com.qualedex.battery.charge.alarm.R

/** Started with extras "settings" and "title"; finishes with RESULT_OK and "result", or cancelled. */
class RingtonePickerActivity : AppCompatActivity(), RingtonePickerListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.urp_activity_picker)
        intent.getCharSequenceExtra("title")?.let { title = it }
        findViewById<View>(R.id.urp_select).setOnClickListener(PickerClickListener(this, 0))
        findViewById<View>(R.id.urp_cancel).setOnClickListener(PickerClickListener(this, 1))
        if (savedInstanceState == null) {
            val fragment = RingtonePickerFragment()
            fragment.arguments = bundleOf("settings" to intent.getParcelableExtra<UltimateRingtonePicker.Settings>("settings"))
            // Primary, so the back button walks back through the picker's pages first.
            supportFragmentManager.beginTransaction()
                .add(R.id.urp_container, fragment, "ringtone_picker")
                .setPrimaryNavigationFragment(fragment)
                .commit()
        }
    }
}
