/*
 * Loads the songs in one folder, identified by containerId, and posts them to liveData as Ringtone
 * objects. invokeSuspend takes the Context from the view model's contextHolder and builds a
 * StorageAccess suited to the SDK level. It then queries either the Files table by parent
 * directory or the audio table by bucket, depending on StorageAccess.mode. Both routes build the
 * same kind of Ringtone, with a title but no artist or album id, sorted by title_key. Unreadable
 * rows are logged and skipped, and a null cursor posts an empty list.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import app.battery.util.BatteryUtils;
import app.common.ui.AppHelpers;
import app.ringtone.AppContextHolder;
import app.ringtone.Ringtone;
import app.storage.StorageAccess;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SongsInContainerLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData liveData;
    public final RingtonePickerViewModel stateHolder;
    /**
     * Holds a parent directory id in mode 0 and a bucket id otherwise, matching the ids
     * CategoriesLoader produces under the same SDK split.
     */
    public final long containerId;

    public SongsInContainerLoader(MutableLiveData liveData, RingtonePickerViewModel stateHolder, long containerId, Continuation continuation) {
        super(2, continuation);
        this.liveData = liveData;
        this.stateHolder = stateHolder;
        this.containerId = containerId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SongsInContainerLoader(liveData, stateHolder, containerId, continuation);
    }

    /**
     * Runs the body synchronously and returns Unit, so the loaded list is seen only through
     * liveData.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        SongsInContainerLoader loader = (SongsInContainerLoader) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Context context = ((AppContextHolder) stateHolder.contextHolder.getValue()).context;
        StorageAccess access;
        // Uses the same SDK split as CategoriesLoader, so a folder id taken from its categories is
        // read back here with the same meaning.
        if (Build.VERSION.SDK_INT >= 29) {
            access = new StorageAccess(1, context);
        } else {
            access = new StorageAccess(0, context);
        }
        long containerId = this.containerId;
        int mode = access.mode;
        Context accessContext = access.context;
        ArrayList<Ringtone> list;
        switch (mode) {
            case 0: {
                list = new ArrayList<>();
                // The id is concatenated straight into the selection. For containerId 42 the
                // filter becomes parent = 42 together with a MIME type that starts with audio or
                // equals application/ogg, which leaves non-audio files in the folder out.
                try (Cursor cursor = accessContext.getContentResolver()
                        .query(MediaStore.Files.getContentUri("external"), new String[]{"_id", "title"},
                                AppHelpers.trimIndent("\n                parent = " + containerId
                                        + " AND\n                (\n                    mime_type LIKE 'audio%' OR\n                    mime_type LIKE 'application/ogg'\n                )\n            "),
                                null, "title_key")) {
                    if (cursor != null) {
                        cursor.moveToPosition(-1);
                        while (cursor.moveToNext()) {
                            try {
                                // The _id from the Files table is appended to the audio collection
                                // URI, the same URI form AllSongsLoader builds.
                                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                        cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                                BatteryUtils.checkNotNull(title);
                                list.add(new Ringtone(uri, title, null, null, false, 28));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            }
            default: {
                list = new ArrayList<>();
                // Here the filter matches the bucket, so containerId 42 becomes bucket_id = 42 in
                // the audio table.
                try (Cursor cursor = accessContext.getContentResolver()
                        .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title"},
                                "bucket_id = " + containerId, null, "title_key")) {
                    if (cursor != null) {
                        cursor.moveToPosition(-1);
                        while (cursor.moveToNext()) {
                            try {
                                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                        cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                                BatteryUtils.checkNotNull(title);
                                list.add(new Ringtone(uri, title, null, null, false, 28));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            }
        }
        // The list is posted whichever route ran, and it is empty if the query produced no cursor.
        liveData.postValue(list);
        return Unit.INSTANCE;
    }
}
