/*
 * Value describing a playable sound for the picker: Uri, title, optional artist and album ids and
 * a validity flag, with data-class style equality, hashing and text.
 */
package app.ringtone;

import android.net.Uri;

import app.battery.util.BatteryUtils;

import support.DataClassSupport;

public final class Ringtone {
    public final Uri uri;
    public final String title;
    public final Long artistId;
    public final Long albumId;
    public final boolean isValid;

    public Ringtone(Uri uri, String title, Long l, Long l2, boolean z, int i) {
        BatteryUtils.checkNotNullParameter(uri, "uri");
        BatteryUtils.checkNotNullParameter(title, "title");
        // Bit mask i marks arguments to replace by defaults: 4 nulls artistId, 8 nulls albumId, 16
        // forces isValid true; mask 12 keeps the given boolean and drops both ids.
        l = (i & 4) != 0 ? null : l;
        l2 = (i & 8) != 0 ? null : l2;
        z = (i & 16) != 0 ? true : z;
        this.uri = uri;
        this.title = title;
        this.artistId = l;
        this.albumId = l2;
        this.isValid = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // All five fields must match; the nullable ids compare through BatteryUtils.areEqual.
        return other instanceof Ringtone && BatteryUtils.areEqual(this.uri, ((Ringtone) other).uri) && BatteryUtils.areEqual(this.title, ((Ringtone) other).title) && BatteryUtils.areEqual(this.artistId, ((Ringtone) other).artistId) && BatteryUtils.areEqual(this.albumId, ((Ringtone) other).albumId) && this.isValid == ((Ringtone) other).isValid;
    }

    @Override
    public final int hashCode() {
        int hashCode = DataClassSupport.addHash(this.title, this.uri.hashCode() * 31, 31);
        Long l = this.artistId;
        int hashCode2 = hashCode + (l == null ? 0 : l.hashCode());
        Long l2 = this.albumId;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; a null id adds
        // 0.
        return (((hashCode2 * 31) + (l2 != null ? l2.hashCode() : 0)) * 31) + (this.isValid ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Ringtone(uri=" + this.uri + ", title=" + this.title + ", artistId=" + this.artistId + ", albumId=" + this.albumId + ", isValid=" + this.isValid + ")";
    }
}
