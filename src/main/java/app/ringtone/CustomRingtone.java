/*
 * Holds one stored custom sound, its id, content Uri and title, plus two mutable flags; equality,
 * hashing and text use only id, uri and title.
 */
package app.ringtone;

import android.net.Uri;

import app.battery.util.BatteryUtils;

public final class CustomRingtone {
    public final long id;
    public final Uri uri;
    public final String title;
    public boolean isEnabled;
    public boolean isVisible;

    public CustomRingtone(long id, Uri uri, String title) {
        this.id = id;
        this.uri = uri;
        this.title = title;
        // Both flags start true; MusicPickerRepository marks a ringtone valid when either one is
        // set.
        this.isEnabled = true;
        this.isVisible = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomRingtone)) {
            return false;
        }
        CustomRingtone customRingtone = (CustomRingtone) other;
        return this.id == customRingtone.id && BatteryUtils.areEqual(this.uri, customRingtone.uri) && BatteryUtils.areEqual(this.title, customRingtone.title);
    }

    @Override
    public final int hashCode() {
        long value = this.id;
        // The hash is ((idHash * 31) + uri hash) * 31 + title hash, with idHash = (int) (id ^ (id
        // >>> 32)); id 2 gives idHash 2.
        return this.title.hashCode() + ((this.uri.hashCode() + (((int) (value ^ (value >>> 32))) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CustomRingtone(id=" + this.id + ", uri=" + this.uri + ", title=" + this.title + ")";
    }
}
