/*
 * Loads every qualifying audio track from the shared MediaStore audio collection inside a
 * coroutine body and posts the result as a list of Ringtone objects. invoke builds a fresh loader
 * through create and runs invokeSuspend at once. invokeSuspend takes the Context from the view
 * model's contextHolder, walks the query cursor row by row, and posts the finished list to
 * liveData. A row that fails to read is logged and skipped, so the posted list may be shorter than
 * the cursor, but a list is always posted.
 */
package app.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import app.battery.util.BatteryUtils;
import app.ringtone.AppContextHolder;
import app.ringtone.Ringtone;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AllSongsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData liveData;
    public final RingtonePickerViewModel stateHolder;

    public AllSongsLoader(MutableLiveData liveData, RingtonePickerViewModel stateHolder, Continuation continuation) {
        super(2, continuation);
        this.liveData = liveData;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AllSongsLoader(liveData, stateHolder, continuation);
    }

    /**
     * Runs the body synchronously and returns Unit; invokeSuspend never suspends, so its own
     * return value is not needed here.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        AllSongsLoader loader = (AllSongsLoader) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // contextHolder must already hold an AppContextHolder when this runs, since its Context
        // supplies the ContentResolver.
        AppContextHolder holder = (AppContextHolder) stateHolder.contextHolder.getValue();
        ArrayList<Ringtone> list = new ArrayList<>();
        // The selection keeps rows that are not podcasts and carry at least one of the music,
        // alarm, notification or ringtone flags. An alarm sound with is_music 0 and is_alarm 1 is
        // kept, while a podcast is dropped even with is_music set. Rows come sorted by title_key,
        // and try-with-resources closes the cursor.
        try (Cursor cursor = holder.context.getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{"_id", "title", "artist_id", "album_id"},
                        "is_podcast == 0 AND\n(\n    is_music != 0 OR\n    is_alarm != 0 OR\n    is_notification != 0 OR\n    is_ringtone != 0\n)",
                        null, "title_key")) {
            // A null cursor leaves the list empty, and that empty list is still posted.
            if (cursor != null) {
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    try {
                        // Each song's URI is the audio collection URI with the row's _id appended.
                        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        long artistId = cursor.getLong(cursor.getColumnIndexOrThrow("artist_id"));
                        long albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"));
                        BatteryUtils.checkNotNull(title);
                        // Artist and album ids are kept on each Ringtone so that SongFilter can
                        // match songs against a chosen artist or album.
                        Long boxedArtistId = artistId;
                        Long boxedAlbumId = albumId;
                        list.add(new Ringtone(uri, title, boxedArtistId, boxedAlbumId, false, 16));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // postValue hands the list over for delivery on the main thread, so observers see it only
        // once the whole load has finished.
        liveData.postValue(list);
        return Unit.INSTANCE;
    }
}
