/*
 * Wraps the SharedPreferences handle that MusicPickerRepository reads and writes directly.
 */
package app.ringtone;

import android.content.SharedPreferences;

public final class PickerPreferences {
    public final SharedPreferences prefs;

    public PickerPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
