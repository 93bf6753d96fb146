/*
 * Narrows a song list to a single category, using the category type's ordinal and the stored id.
 * Ordinal 0 returns the list unchanged, 1 keeps songs whose artistId equals id, 2 keeps songs
 * whose albumId equals id, and any other ordinal throws IllegalStateException.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

import app.battery.util.BatteryUtils;
import app.ringtone.Ringtone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.RingtoneCategoryType;

public final class SongFilter extends Lambda implements Function1 {
    public final RingtoneCategoryType type;
    public final long id;

    public SongFilter(RingtoneCategoryType type, long id) {
        super(1);
        this.type = type;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            long id = this.id;
            ArrayList filtered;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new IllegalStateException();
                }
                BatteryUtils.checkNotNull(list);
                filtered = new ArrayList<>();
                for (Object item : (Iterable) list) {
                    Long albumId = ((Ringtone) item).albumId;
                    // A null id never matches. With id 7, songs with album ids 7, null and 3
                    // reduce to the first one alone. Songs built by SongsInContainerLoader carry
                    // null ids, so they drop out of both the artist and album filters.
                    if (albumId == null || albumId.longValue() != id) {
                        continue;
                    }
                    filtered.add(item);
                }
            } else {
                BatteryUtils.checkNotNull(list);
                filtered = new ArrayList<>();
                for (Object item : (Iterable) list) {
                    Long artistId = ((Ringtone) item).artistId;
                    if (artistId == null || artistId.longValue() != id) {
                        continue;
                    }
                    filtered.add(item);
                }
            }
            list = filtered;
        }
        BatteryUtils.checkNotNull(list);
        return list;
    }
}
