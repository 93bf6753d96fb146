/*
 * Immutable value describing one ringtone category: its picker type, id, display name and song
 * count, with equality, hashing and text built from all four fields.
 */
package app.ringtone;

import app.battery.util.BatteryUtils;
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.RingtoneCategoryType;

import support.DataClassSupport;

public final class Category {
    public final RingtoneCategoryType type;
    public final long id;
    public final String name;
    public final int numberOfSongs;

    public Category(RingtoneCategoryType type, long id, String name, int numberOfSongs) {
        BatteryUtils.checkNotNullParameter(name, "name");
        this.type = type;
        this.id = id;
        this.name = name;
        this.numberOfSongs = numberOfSongs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Category)) {
            return false;
        }
        Category category = (Category) other;
        // type is compared by identity, which suits enum constants; name goes through
        // BatteryUtils.areEqual.
        return this.type == category.type && this.id == category.id && BatteryUtils.areEqual(this.name, category.name) && this.numberOfSongs == category.numberOfSongs;
    }

    @Override
    public final int hashCode() {
        // Calls type.hashCode(), so hashing requires a non-null type.
        int result = this.type.hashCode();
        long value = this.id;
        int result2 = result;
        // The id is folded to 32 bits as value ^ (value >>> 32), so id 0x100000001 contributes 0;
        // the running hash is multiplied by 31 before name is mixed in, and numberOfSongs is added
        // last.
        return DataClassSupport.addHash(this.name, ((result2 * 31) + ((int) (value ^ (value >>> 32)))) * 31, 31) + this.numberOfSongs;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Category(type=");
        sb.append(this.type);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", numberOfSongs=");
        return DataClassSupport.finish(sb, this.numberOfSongs, ")");
    }
}
