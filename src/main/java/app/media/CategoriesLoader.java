/*
 * Builds the lists behind the picker's category views, filling one MutableLiveData per category
 * type held in the categories map. For each map entry, invokeSuspend picks a MediaStore query by
 * the key's ordinal: ordinal 1 reads the artists table, 2 reads the albums table and 3 groups
 * audio by folder. Folder grouping takes one of two routes, chosen by StorageAccess.mode, which
 * depends on the SDK level. Each result becomes a list of Category objects posted to that entry's
 * own LiveData, and unreadable rows are logged and skipped.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.MutableLiveData;

import app.battery.util.BatteryUtils;
import app.ringtone.AppContextHolder;
import app.ringtone.Category;
import app.storage.Bucket;
import app.storage.StorageAccess;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.RingtoneCategoryType;

public final class CategoriesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Keys are RingtoneCategoryType values and values are the MutableLiveData to fill; the caller
     * builds the map and keeps it for its observers.
     */
    public final ArrayMap categories;
    public final RingtonePickerViewModel stateHolder;

    public CategoriesLoader(ArrayMap categories, RingtonePickerViewModel stateHolder, Continuation continuation) {
        super(2, continuation);
        this.categories = categories;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CategoriesLoader(categories, stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CategoriesLoader loader = (CategoriesLoader) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Entries are handled one after another on this coroutine, so each list is posted as soon
        // as its own queries finish, before later entries are loaded.
        SimpleArrayMap map = this.categories;
        int size = map.size();
        for (int index = 0; index < size; index++) {
            RingtoneCategoryType type = (RingtoneCategoryType) map.keyAt(index);
            MutableLiveData liveData = (MutableLiveData) map.valueAt(index);
            // contextHolder is read again for every entry and must hold an AppContextHolder.
            AppContextHolder holder = (AppContextHolder) stateHolder.contextHolder.getValue();
            BatteryUtils.checkNotNull(type);
            int ordinal = type.ordinal();
            Context context = holder.context;
            ArrayList<Category> list;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Reached for any ordinal other than 1, 2 or 3. The exception ends the
                        // loop, so entries later in the map get no list posted.
                        String message = "Wrong category categoryType: " + type;
                        throw new IllegalArgumentException(message);
                    }
                    StorageAccess access;
                    // StorageAccess is built with 1 on API 29 and later and with 0 before that.
                    // The switch below reads the mode back from the object, not from this check.
                    if (Build.VERSION.SDK_INT >= 29) {
                        access = new StorageAccess(1, context);
                    } else {
                        access = new StorageAccess(0, context);
                    }
                    // Both folder routes tag their categories with Folder.
                    RingtoneCategoryType folderType = RingtoneCategoryType.Folder;
                    int mode = access.mode;
                    Context accessContext = access.context;
                    switch (mode) {
                        // Counts the audio files (media_type 2) under each parent directory in the
                        // Files table, then looks up each parent's own row to get a display title.
                        case 0: {
                            list = new ArrayList<>();
                            // the selection closes the WHERE clause early so rows are grouped by parent folder
                            try (Cursor cursor = accessContext.getContentResolver()
                                    .query(MediaStore.Files.getContentUri("external"),
                                            new String[]{"parent", "COUNT(_data) AS dataCount"},
                                            "media_type = 2\n) GROUP BY (parent", null, "title")) {
                                if (cursor != null) {
                                    cursor.moveToPosition(-1);
                                    while (cursor.moveToNext()) {
                                        long parentId;
                                        int count;
                                        try {
                                            // A row whose parent or count can't be read is skipped
                                            // before any title lookup is made.
                                            parentId = cursor.getLong(cursor.getColumnIndexOrThrow("parent"));
                                            count = cursor.getInt(cursor.getColumnIndexOrThrow("dataCount"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            continue;
                                        }
                                        // Appending the parent id to the Files URI fetches that
                                        // directory's own row. Each non-null title adds a Category
                                        // carrying the grouped file count, so a folder titled
                                        // "Alarms" holding 4 audio files yields Category(Folder,
                                        // parentId, "Alarms", 4).
                                        try (Cursor titles = accessContext.getContentResolver()
                                                .query(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"),
                                                        parentId), new String[]{"title"}, null, null, null)) {
                                            // A null result skips only this folder; the outer loop
                                            // moves on to the next parent.
                                            if (titles == null) {
                                                continue;
                                            }
                                            titles.moveToPosition(-1);
                                            while (titles.moveToNext()) {
                                                try {
                                                    String title = titles.getString(titles.getColumnIndexOrThrow("title"));
                                                    if (title != null) {
                                                        list.add(new Category(folderType, parentId, title, count));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // Any other mode groups rows from the audio table by bucket instead,
                        // merging the rows in memory.
                        default: {
                            ArrayList<Bucket> buckets = new ArrayList<>();
                            // Sorting by bucket_display_name makes buckets first appear in name
                            // order, and that order carries through to the category list.
                            try (Cursor cursor = accessContext.getContentResolver()
                                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                            new String[]{"bucket_id", "bucket_display_name"}, null, null,
                                            "bucket_display_name")) {
                                if (cursor != null) {
                                    cursor.moveToPosition(-1);
                                    while (cursor.moveToNext()) {
                                        try {
                                            long bucketId = cursor.getLong(cursor.getColumnIndexOrThrow("bucket_id"));
                                            Bucket bucket = null;
                                            // Linear search over the buckets seen so far, so every
                                            // row costs one scan of the bucket list.
                                            for (Bucket candidate : buckets) {
                                                if (candidate.id == bucketId) {
                                                    bucket = candidate;
                                                    break;
                                                }
                                            }
                                            // The first row with a given bucket id adds a new
                                            // Bucket, and later rows with the same id raise its
                                            // count. Rows with bucket ids 5, 5 and 9 give two
                                            // buckets, and the count of bucket 5 is incremented
                                            // once after it is created.
                                            if (bucket == null) {
                                                String name;
                                                try {
                                                    name = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                                                } catch (Exception e) {
                                                    // a row whose name can't be read is skipped
                                                    continue;
                                                }
                                                BatteryUtils.checkNotNull(name);
                                                buckets.add(new Bucket(name, bucketId));
                                            } else {
                                                bucket.count++;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // buckets is a Collection, so collectionSizeOrDefault returns its
                            // size; the value only presizes the result list.
                            int bucketCount = CollectionsKt.collectionSizeOrDefault(buckets, 10);
                            list = new ArrayList<>(bucketCount);
                            // Turns each bucket into a Folder category, keeping its id, name and
                            // count and the order the buckets were found in.
                            for (Bucket bucket : buckets) {
                                long id = bucket.id;
                                String name = bucket.name;
                                int count = bucket.count;
                                list.add(new Category(folderType, id, name, count));
                            }
                            break;
                        }
                    }
                } else {
                    // One category per album row, sorted by album_key, using numsongs as the
                    // count.
                    list = new ArrayList<>();
                    try (Cursor cursor = context.getContentResolver()
                            .query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                                    new String[]{"_id", "album", "numsongs"}, null, null, "album_key")) {
                        if (cursor != null) {
                            cursor.moveToPosition(-1);
                            while (cursor.moveToNext()) {
                                try {
                                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                                    String album = cursor.getString(cursor.getColumnIndexOrThrow("album"));
                                    int songCount = cursor.getInt(cursor.getColumnIndexOrThrow("numsongs"));
                                    RingtoneCategoryType albumType = RingtoneCategoryType.Album;
                                    BatteryUtils.checkNotNull(album);
                                    list.add(new Category(albumType, id, album, songCount));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } else {
                // One category per artist row, sorted by artist_key, using number_of_tracks as the
                // count.
                list = new ArrayList<>();
                try (Cursor cursor = context.getContentResolver()
                        .query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                                new String[]{"_id", "artist", "number_of_tracks"}, null, null, "artist_key")) {
                    if (cursor != null) {
                        cursor.moveToPosition(-1);
                        while (cursor.moveToNext()) {
                            try {
                                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                                String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                                int trackCount = cursor.getInt(cursor.getColumnIndexOrThrow("number_of_tracks"));
                                RingtoneCategoryType artistType = RingtoneCategoryType.Artist;
                                BatteryUtils.checkNotNull(artist);
                                list.add(new Category(artistType, id, artist, trackCount));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // The list is posted to this entry's own LiveData, and it may be empty when the cursor
            // was null, so each category view fills independently of the others.
            liveData.postValue(list);
        }
        return Unit.INSTANCE;
    }
}
