/*
 * Robolectric tests that drive the settings screen's ringtone preferences end to end. A preference
 * click opens RingtonePickerActivity, rows are picked, and the result is handed back to the
 * settings fragment. The stored URI is then compared with what an alarm service's MediaPlayer
 * receives. AudioProvider stands in for MediaStore and is filled in setUp with two internal sounds
 * and three external songs. The helpers open, rows, click, tab and choose wrap the picker steps,
 * and rows polls with sleeps between looper idles until the expected text appears.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.material.tabs.TabLayout;
import com.qualedex.battery.charge.alarm.R;
import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;
import com.qualedex.battery.charge.alarm.fragment.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ringtone.items.CategoryItem;
import picker.MusicPickerLoadedAdapterItem;
import xyz.aprildown.ultimateringtonepicker.RingtonePickerActivity;

/** Choosing the full and the low alarm sound from the settings screen, over audio rows in MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /** MediaStore's audio tables ("internal" and "external" volumes) over one SQLite table. */
    public static class AudioProvider extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) gives an in-memory database that lives only as long as this
         * provider instance.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // One table serves both volumes, told apart by the volume column. The flag columns
            // default to 0, so each row carries only the flag its insert sets.
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, volume TEXT, title TEXT, title_key TEXT,"
                    + " artist_id INTEGER, artist TEXT, album_id INTEGER, album TEXT, bucket_id INTEGER,"
                    + " bucket_display_name TEXT, mime_type TEXT DEFAULT 'audio/ogg', is_music INTEGER DEFAULT 0,"
                    + " is_alarm INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0,"
                    + " is_notification INTEGER DEFAULT 0, is_podcast INTEGER DEFAULT 0)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<String> path = uri.getPathSegments();
            String rows = "(SELECT * FROM audio WHERE volume = '" + path.get(0) + "'"
                    + (path.size() > 3 ? " AND _id = " + path.get(3) : "") + ")";
            // Segment 2 picks the view. Artists and albums are grouped from the same rows, with
            // the name doubling as sort key plus a track count. For example, the external songs
            // give album 10 First with 1 track and album 11 Second with 2 tracks.
            if (path.get(2).equals("artists")) {
                rows = "(SELECT artist_id AS _id, artist, artist AS artist_key, COUNT(*) AS number_of_tracks FROM "
                        + rows + " GROUP BY artist_id)";
            } else if (path.get(2).equals("albums")) {
                rows = "(SELECT album_id AS _id, album, album AS album_key, COUNT(*) AS numsongs FROM "
                        + rows + " GROUP BY album_id)";
            }
            // The caller's projection, selection, arguments and sort apply to the chosen subquery
            // as given.
            return db.query(rows, projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // volume and title_key are derived from the URI and the title, so callers supply
            // neither.
            values.put("volume", uri.getPathSegments().get(0));
            values.put("title_key", values.getAsString("title"));
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("audio", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Rows never change after setUp: delete and update touch nothing and report 0.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application ctx;
    private SharedPreferences prefs;
    private ActivityController<AppCompatActivity> host;
    private SettingFragment.SettingPreferenceFragment settings;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Granting audio read permission up front lets the picker list device sounds without a
        // permission prompt.
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Executors that run work inline, so WorkManager jobs started by the app finish within the
        // starting call.
        Configuration work = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // Installs this instance as the WorkManager singleton before any app code asks for it.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(ctx, work, new WorkManagerTaskExecutor(work.getTaskExecutor()), true));
        // A sticky battery broadcast at level 50 of 100, unplugged, so code that reads the battery
        // state on start receives a value.
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        // Every MediaPlayer source reports 3000 ms long with no preparation delay, so previews and
        // alarm players can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Registers AudioProvider under MediaStore's authority, so MediaStore audio URIs reach it.
        Robolectric.setupContentProvider(AudioProvider.class, MediaStore.AUTHORITY);
        // Internal: Argon (alarm) and Bell (notification). External: songs by Ann (1) and Bob (2),
        // in albums First (10) and Second (11) and folders Music (100) and Download (200). Green
        // and Red share album Second; Blue and Red share folder Music.
        sound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "Argon", "is_alarm", 0, "", 0, "", 0, "");
        sound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "Bell", "is_notification", 0, "", 0, "", 0, "");
        sound(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Blue Song", "is_music", 1, "Ann", 10, "First", 100, "Music");
        sound(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Green Song", "is_music", 1, "Ann", 11, "Second", 200, "Download");
        sound(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Red Song", "is_music", 2, "Bob", 11, "Second", 100, "Music");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // page_settings is inflated by hand into a plain AppCompatActivity, which acts as the host
        // that starts the picker and receives its result.
        host.get().setContentView(LayoutInflater.from(host.get()).inflate(R.layout.page_settings, null));
        // The settings view adds its fragment 500 ms after it is attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Found by its container id; this fragment's preferences start the picker and store its
        // result.
        settings = (SettingFragment.SettingPreferenceFragment)
                host.get().getSupportFragmentManager().findFragmentById(R.id.layout_settings);
    }

    /**
     * Setting one flag column to 1 marks the row's kind. Equal album_id or bucket_id values put
     * songs in the same album or folder.
     */
    private void sound(Uri volume, String title, String flag, long artistId, String artist, long albumId,
                       String album, long bucketId, String bucket) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put(flag, 1);
        values.put("artist_id", artistId);
        values.put("artist", artist);
        values.put("album_id", albumId);
        values.put("album", album);
        values.put("bucket_id", bucketId);
        values.put("bucket_display_name", bucket);
        ctx.getContentResolver().insert(volume, values);
    }

    private static void idle() {
        // Runs every main-looper task already due, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the preference and opens the picker with the intent it started. */
    private Activity open(String key) {
        settings.<Preference>findPreference(key).performClick();
        // peek leaves the started intent in place, so choose and the cancel test can later take it
        // with getNextStartedActivityForResult and send back a result under the same request.
        Intent intent = shadowOf(host.get()).peekNextStartedActivityForResult().intent;
        assertEquals(RingtonePickerActivity.class.getName(), intent.getComponent().getClassName());
        // The picker is built from that very intent, so it runs with the options the settings
        // screen put in it.
        Activity picker = Robolectric.buildActivity(RingtonePickerActivity.class, intent).setup().get();
        idle();
        return picker;
    }

    /** The shown page's row texts, once the background loaders have delivered them. */
    private static List<String> rows(Activity picker, String expected) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // Up to 250 rounds 20 ms apart (about 5 seconds), with no sleep in the first round,
        // stopping once expected appears. If it never appears, the last snapshot is returned and
        // the caller's assert reports it.
        for (int i = 0; i < 250 && !texts.contains(expected); i++) {
            Thread.sleep(i == 0 ? 0 : 20);
            idle();
            texts.clear();
            // Each row contributes its visible text: song title, category name or action title,
            // else toString.
            for (Object item : adapter(picker).getItems()) {
                texts.add(item instanceof MusicPickerLoadedAdapterItem ? ((MusicPickerLoadedAdapterItem) item).getRingtone().title
                        : item instanceof CategoryItem ? ((CategoryItem) item).getName()
                        : item instanceof PickerAction ? ((PickerAction) item).getTitle().toString() : item.toString());
            }
        }
        return texts;
    }

    private static RingtoneListAdapter adapter(Activity picker) {
        return (RingtoneListAdapter) ((RecyclerView) picker.findViewById(R.id.urp_list)).getAdapter();
    }

    private static void click(Activity picker, String row) throws InterruptedException {
        RecyclerView list = picker.findViewById(R.id.urp_list);
        // The position comes from a snapshot that waits for the row, so the row must be loaded
        // before the click.
        int position = rows(picker, row).indexOf(row);
        // Scrolling first makes sure a view holder exists, since findViewHolderForAdapterPosition
        // gives null for rows that are not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The tests use index 1 for artists, 2 for albums and 3 for folders.
     */
    private static void tab(Activity picker, int index) {
        ((TabLayout) picker.findViewById(R.id.urp_tabs)).getTabAt(index).select();
        idle();
    }

    /** Selects, returns the picker's result to the settings screen, and gives the picked URI. */
    private Uri choose(Activity picker) {
        picker.findViewById(R.id.urp_select).performClick();
        idle();
        // The select button must finish the picker with RESULT_OK.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Feeds the picker's result to the host under the original request, as the framework
        // would, so the settings fragment handles it.
        shadowOf(host.get()).receiveResult(shadowOf(host.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        idle();
        ArrayList<Parcelable> entries = result.getParcelableArrayListExtra("result");
        // The first entry of the "result" list holds the chosen URI.
        return ((xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.RingtoneEntry) entries.get(0)).getUri();
    }

    @Test
    public void systemSoundBecomesTheFullAlarmSound() throws Exception {
        Activity picker = open("FULL_ALARM_RINGTONE");
        // The test waits for Bell, the other internal sound, so that the internal list has loaded
        // before the checks.
        List<String> rows = rows(picker, "Bell");
        assertTrue(rows.toString(), rows.contains("Default ringtone"));
        assertTrue(rows.toString(), rows.contains("Argon"));
        click(picker, "Argon");
        Uri uri = choose(picker);
        assertEquals("Argon", prefs.getString("FULL_ALARM_TITLE", null));
        assertEquals(uri.toString(), prefs.getString("FULL_ALARM_URI", null));
        // Argon was inserted on the internal volume, so its URI is built on the internal media
        // URI.
        assertTrue(uri.toString().startsWith("content://media/internal/audio/media/"));
        assertEquals("Argon", settings.findPreference("FULL_ALARM_RINGTONE").getSummary());
        // Creating the service is enough for it to load the stored sound, and its MediaPlayer's
        // data source must equal the chosen URI.
        AlarmService alarm = Robolectric.buildService(AlarmService.class).create().get();
        idle();
        assertEquals(DataSource.toDataSource(ctx, uri), shadowOf(alarm.mediaPlayer).getDataSource());
    }

    @Test
    public void deviceSongBecomesTheLowAlarmSound() throws Exception {
        Activity picker = open("LOW_ALARM_RINGTONE");
        // The device-songs category lists the three external songs and none of the internal ones.
        click(picker, "Sounds on this device");
        assertEquals(List.of("Blue Song", "Green Song", "Red Song"), rows(picker, "Red Song"));
        tab(picker, 1);
        assertEquals(List.of("Ann", "Bob"), rows(picker, "Bob"));
        tab(picker, 2);
        assertEquals(List.of("First", "Second"), rows(picker, "Second"));
        // Album Second (11) holds Green and Red.
        click(picker, "Second");
        assertEquals(List.of("Green Song", "Red Song"), rows(picker, "Red Song"));
        tab(picker, 3);
        assertEquals(List.of("Download", "Music"), rows(picker, "Music"));
        // Folder Music (100) holds Blue and Red, even though Blue is in a different album. So the
        // folder list starts from all songs, not from the album chosen before.
        click(picker, "Music");
        assertEquals(List.of("Blue Song", "Red Song"), rows(picker, "Red Song"));
        click(picker, "Red Song");
        Uri uri = choose(picker);
        assertEquals("Red Song", prefs.getString("LOW_ALARM_TITLE", null));
        assertEquals(uri.toString(), prefs.getString("LOW_ALARM_URI", null));
        assertEquals("Red Song", settings.findPreference("LOW_ALARM_RINGTONE").getSummary());
        LowAlarmService alarm = Robolectric.buildService(LowAlarmService.class).create().get();
        idle();
        assertEquals(DataSource.toDataSource(ctx, uri), shadowOf(alarm.mediaPlayer).getDataSource());
        // The song is offered again under "Your sounds".
        assertTrue(rows(open("FULL_ALARM_RINGTONE"), "Red Song").contains("Your sounds"));
    }

    @Test
    public void cancelLeavesTheSoundsAsTheyWere() {
        Activity picker = open("FULL_ALARM_RINGTONE");
        // Cancel must finish with RESULT_CANCELED. The null data handed back to the host checks
        // that the settings screen copes with having no result intent.
        picker.findViewById(R.id.urp_cancel).performClick();
        idle();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        shadowOf(host.get()).receiveResult(shadowOf(host.get()).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        // Neither sound is stored, and the summary keeps its default text.
        assertNull(prefs.getString("FULL_ALARM_URI", null));
        assertNull(prefs.getString("LOW_ALARM_URI", null));
        assertEquals("Default ringtone", settings.findPreference("FULL_ALARM_RINGTONE").getSummary());
    }
}
