/*
 * Stores the user's custom ringtones in a private SharedPreferences file, placed in
 * device-protected storage where the platform supports it. The list is read lazily on first use
 * through StoreFactory kind 4; findByUri and toRingtoneList read that cached list, while add
 * writes new entries straight to preferences.
 */
package app.ringtone;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import app.battery.util.BatteryUtils;
import app.coroutines.internal.StoreFactory;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class MusicPickerRepository {
    public final Context context;
    public final PickerPreferences preferences;
    public final Lazy ringtones;

    public MusicPickerRepository(Application context) {
        BatteryUtils.checkNotNullParameter(context, "context");
        Context context2 = context;
        this.context = context;
        Context deviceProtectedContext = null;
        Context storageContext = null;
        int i = Build.VERSION.SDK_INT;
        // From API 24, a context not already in device-protected storage is swapped for its
        // device-protected counterpart; below 24, or when it is already protected, the given
        // context is used as is.
        if (i >= 24) {
            if (!context.isDeviceProtectedStorage()) {
                storageContext = context;
            }
        }
        if (storageContext != null) {
            if (i >= 24) {
                deviceProtectedContext = ContextCompat.createDeviceProtectedStorageContext(storageContext);
            }
            if (deviceProtectedContext != null) {
                storageContext = deviceProtectedContext;
            }
        }
        if (storageContext != null) {
            context2 = storageContext;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = ((Context) context2).getSharedPreferences("music_picker_prefs", 0);
        BatteryUtils.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        this.preferences = new PickerPreferences(prefs);
        // The ringtone list is built on the first getValue call and then kept.
        this.ringtones = LazyKt.lazy(new StoreFactory(this, 4));
    }

    /**
     * Linear scan returning the first ringtone whose uri equals the argument, or null.
     */
    public final CustomRingtone findByUri(Uri uri) {
        Iterable values = (Iterable) this.ringtones.getValue();
        Object found = null;
        for (Object element : values) {
            CustomRingtone ringtone = (CustomRingtone) element;
            if (BatteryUtils.areEqual(ringtone.uri, uri)) {
                found = element;
                break;
            }
        }
        return (CustomRingtone) found;
    }

    /**
     * Keeps a picked device sound as a custom ringtone (music_ids, music_uri_<id>, music_title_<id>),
     * read back by StoreFactory kind 4; a URI kept before is not added twice.
     */
    public final void add(Uri uri, String title) {
        if (findByUri(uri) != null) {
            return;
        }
        SharedPreferences prefs = this.preferences.prefs;
        // The set from getStringSet is copied before being changed, since the returned instance
        // must not be modified.
        Set<String> ids = new HashSet<>(prefs.getStringSet("music_ids", new HashSet<>()));
        long id = 0;
        // The new id is one above the largest numeric id, whatever the iteration order;
        // non-numeric entries are ignored and an empty set gives 0, so ids 0, 3 and x give 4.
        for (String stored : ids) {
            Long value = kotlin.text.StringsKt.toLongOrNull(stored);
            if (value != null && value >= id) {
                id = value + 1;
            }
        }
        ids.add(String.valueOf(id));
        // apply saves asynchronously; the already-loaded ringtones value is not changed by this
        // write.
        prefs.edit().putStringSet("music_ids", ids).putString("music_uri_" + id, uri.toString())
                .putString("music_title_" + id, title).apply();
    }

    public final ArrayList toRingtoneList() {
        Iterable values = (Iterable) this.ringtones.getValue();
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (CustomRingtone ringtone : (Iterable<CustomRingtone>) values) {
            // Mask 12 leaves artistId and albumId null, and isValid is true when either flag is
            // set.
            result.add(new Ringtone(ringtone.uri, ringtone.title, (Long) null, (Long) null, ringtone.isVisible || ringtone.isEnabled, 12));
        }
        return result;
    }
}
