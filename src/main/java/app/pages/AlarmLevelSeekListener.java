/*
 * Turns seek bar moves into a level for one of two alarms. Each progress change shows the level,
 * rewrites the note only while that alarm is enabled, and saves the level to default preferences.
 * Letting go of the thumb then clears that alarm's stopped flag. The alarmType passed in picks
 * which alarm every callback serves.
 */
package app.pages;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualedex.battery.charge.alarm.fragment.HomeFragment;

import app.common.ui.AppHelpers;

public final class AlarmLevelSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    /**
     * 0 selects the full alarm with its 50 offset; every other value runs the low alarm branch.
     */
    public final int alarmType;
    public final TextView valueView;
    public final TextView noteView;
    public final HomeFragment fragment;

    public AlarmLevelSeekListener(TextView textView, HomeFragment fragment, TextView note, int i) {
        alarmType = i;
        valueView = textView;
        this.fragment = fragment;
        noteView = note;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String noteText;
        switch (alarmType) {
            case 0:
                // The full alarm bar starts at 50%
                int value = progress + 50;

                // Example: progress 30 shows and stores 80, and progress 0 stores 50.
                valueView.setText(String.valueOf(value));

                Context context = fragment.getContext();
                // While the alarm is disabled the note is left as it is, keeping whatever text it
                // last had.
                if (AppHelpers.isFullAlarmEnabled(context)) {
                    noteText = "Full alarm at " + value + "%";
                    noteView.setText(noteText);
                }

                Context context2 = fragment.getContext();
                // Saved on every step of a drag, not only on release; apply() updates the
                // in-memory value at once and writes to disk in the background.
                AppHelpers.getDefaultPrefs(context2).edit().putInt("FULL_ALARM_LEVEL", value).apply();
                return;
            default:
                // The low level is the raw progress with no offset, so progress 15 stores 15.
                valueView.setText(String.valueOf(progress));

                Context context3 = fragment.getContext();
                if (AppHelpers.isLowAlarmEnabled(context3)) {
                    noteText = "Low alarm at " + progress + "%";
                    noteView.setText(noteText);
                }

                Context context4 = fragment.getContext();
                AppHelpers.getDefaultPrefs(context4).edit().putInt("LOW_ALARM_LEVEL", progress).apply();
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Runs once per drag, after the final level has been saved, rather than on every step.
        switch (alarmType) {
            case 0:
                Context context = fragment.getContext();
                AppHelpers.setFullAlarmStopped(context, false);
                return;
            default:
                Context context2 = fragment.getContext();
                AppHelpers.setLowAlarmStopped(context2, false);
                return;
        }
    }
}
