/*
 * A no-argument function whose behaviour is fixed by kind at construction, working on the object
 * held in target. Kinds 0 and 1 produce a store's file through resolveFile. Kind 2 lazily creates
 * and caches a fragment's SavedStateViewModelFactory, and kind 3 passes a ViewModelStoreOwner to
 * b1_2.c. Kind 4 loads saved custom ringtones and marks whether each is visible and enabled, and
 * any other kind wraps an AsyncRingtonePlayer in a RingtonePlayer. Kind and target must match, or
 * the casts throw ClassCastException.
 */
package app.coroutines.internal;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.b1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.battery.util.BatteryUtils;
import app.ringtone.CustomRingtone;
import app.ringtone.MusicPickerRepository;
import app.ringtone.AsyncRingtonePlayer;
import app.ringtone.RingtonePlayer;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class StoreFactory extends Lambda implements Function0 {
    /**
     * In invoke, every value outside 0 to 4 takes the ringtone-player branch; in resolveFile,
     * every value other than 0 takes the preferences-file branch.
     */
    public final int kind;
    public final Object target;

    public StoreFactory(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        Application application = null;
        Object obj = this.target;
        switch (n) {
            case 0:
                // Kind 0 claims the file for a FileStore, and kind 1 on the next branch checks the
                // preferences extension. Both go through resolveFile, which switches on kind
                // again.
                return this.resolveFile();
            case 1:
                return this.resolveFile();
            case 2:
                androidx.fragment.app.q_2 fragment = (androidx.fragment.app.q_2) obj;
                // Throws when fragment.J is null, the case the message describes as a detached
                // fragment.
                if (fragment.J == null) {
                    throw new IllegalStateException("Can't access ViewModels from detached fragment");
                }
                // The factory is built only once and cached in i0, so later calls return the same
                // object.
                if (fragment.i0 == null) {
                    // Walks from the application context through each ContextWrapper's base
                    // context until an Application is found; if none is found, application stays
                    // null.
                    for (Context context = fragment.requireContext().getApplicationContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                        if (context instanceof Application) {
                            application = (Application) context;
                            break;
                        }
                    }
                    // Level 3 is Log.DEBUG. A missing Application is only logged, and the null
                    // value is still passed to the factory.
                    if (application == null && Log.isLoggable("FragmentManager", 3)) {
                        String string = "Could not find Application instance from Context " + fragment.requireContext().getApplicationContext() + ", you will not be able to use AndroidViewModel with the default ViewModelProvider.Factory";
                        Log.d("FragmentManager", string);
                    }
                    fragment.i0 = new SavedStateViewModelFactory(application, fragment, fragment.p);
                }
                return fragment.i0;
            case 3:
                return b1_2.c((ViewModelStoreOwner) obj);
            case 4: {
                final MusicPickerRepository repository = (MusicPickerRepository) obj;
                final SharedPreferences sharedPreferences = repository.preferences.prefs;
                // Each stored id string keys two more entries, music_uri_<id> and
                // music_title_<id>. A missing id set gives an empty list.
                final Set<String> stringSet = sharedPreferences.getStringSet("music_ids", null);
                Iterable<CustomRingtone> ringtones;
                if (stringSet == null) {
                    ringtones = new ArrayList<CustomRingtone>();
                }
                else {
                    final ArrayList<CustomRingtone> stored = new ArrayList<CustomRingtone>(stringSet.size());
                    for (final String next : stringSet) {
                        BatteryUtils.checkNotNull(next);
                        // Ids that do not parse as a long are skipped, as are ids without a stored
                        // URI or title. For example, id 42 is kept only if both music_uri_42 and
                        // music_title_42 exist.
                        final Long parsedId = StringsKt.toLongOrNull(next);
                        if (parsedId != null) {
                            final long id = parsedId;
                            final String uriString = sharedPreferences.getString("music_uri_".concat(next), null);
                            if (uriString == null) {
                                continue;
                            }
                            final Uri parse = Uri.parse(uriString);
                            final String title = sharedPreferences.getString("music_title_".concat(next), null);
                            if (title == null) {
                                continue;
                            }
                            BatteryUtils.checkNotNull(parse);
                            stored.add(new CustomRingtone(id, parse, title));
                        }
                    }
                    ringtones = stored;
                }
                final ContentResolver contentResolver = repository.context.getContentResolver();
                // A ringtone is visible while its URI still resolves to exactly one row.
                for (final CustomRingtone customRingtone : ringtones) {
                    BatteryUtils.checkNotNull(contentResolver);
                    final Uri uri = customRingtone.uri;
                    // found ends true only when the query returns a cursor that can move to its
                    // first row and holds exactly one row. A null cursor, an empty or multi-row
                    // result, or a SecurityException all leave it false.
                    boolean exists = true;
                    boolean found = false;
                    try {
                        final Cursor cursor = contentResolver.query(uri, new String[] { "_id" }, null, null, null);
                        if (cursor != null) {
                            try {
                                if (!cursor.moveToFirst() || cursor.getCount() != 1) {
                                    exists = false;
                                }
                            }
                            catch (final Throwable t) {
                                // Closes the cursor with the thrown error attached and then
                                // rethrows it; the normal path closes the cursor on the line after
                                // this block.
                                CloseableKt.closeFinally(cursor, t);
                                throw t;
                            }
                            CloseableKt.closeFinally(cursor, null);
                            found = exists;
                        }
                    }
                    catch (final SecurityException e) {
                        // A URI that can no longer be read counts as missing.
                    }
                    customRingtone.isVisible = found;
                }
                // A ringtone is enabled when the app still holds a persisted permission on that
                // URI. Null permissions and null URIs are dropped first.
                final List<UriPermission> persistedUriPermissions = contentResolver.getPersistedUriPermissions();
                BatteryUtils.checkNotNullExpressionValue(persistedUriPermissions, "getPersistedUriPermissions(...)");
                final ArrayList<Uri> grantedUris = new ArrayList<Uri>();
                for (final UriPermission next2 : persistedUriPermissions) {
                    Uri uri2;
                    if (next2 != null) {
                        uri2 = next2.getUri();
                    }
                    else {
                        uri2 = null;
                    }
                    if (uri2 != null) {
                        grantedUris.add(uri2);
                    }
                }
                for (final CustomRingtone customRingtone2 : ringtones) {
                    // contains compares with Uri.equals, so the stored URI must match a granted
                    // URI exactly.
                    customRingtone2.isEnabled = grantedUris.contains(customRingtone2.uri);
                }
                // Returns the same ringtone objects it read, now with isVisible and isEnabled
                // filled in.
                return ringtones;
            }
            default:
                final RingtonePlayer ringtonePlayer = new RingtonePlayer((AsyncRingtonePlayer) obj);
                return ringtonePlayer;
        }
    }

    /**
     * Produces the file for kind 0 or 1, and is reached from invoke for both kinds.
     */
    public final File resolveFile() {
        int n = this.kind;
        Object obj = this.target;
        switch (n) {
            case 0: {
                // Under ACTIVE_FILES_LOCK, the absolute path is added to the shared ACTIVE_FILES
                // set, so a second store on the same path throws here. UiCallback's kind 0 branch
                // removes the path again under the same lock.
                final File it = (File) ((FileStore) obj).produceFile.invoke();
                final String absolutePath = it.getAbsolutePath();
                final Object lock = FileStore.ACTIVE_FILES_LOCK;
                synchronized (lock) {
                    final Set<String> activeFiles = FileStore.ACTIVE_FILES;
                    if (!activeFiles.contains(absolutePath)) {
                        BatteryUtils.checkNotNullExpressionValue(absolutePath, "it");
                        activeFiles.add(absolutePath);
                        return it;
                    }
                    throw new IllegalStateException(new StringBuilder().append("There are multiple DataStores active for the same file: ").append(it).append(". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                }
            }
            default: {
                final File file = (File) ((Function0) obj).invoke();
                BatteryUtils.checkNotNullParameter(file, "<this>");
                final String name = file.getName();
                BatteryUtils.checkNotNullExpressionValue(name, "getName(...)");
                // Only the text after the last dot counts, and a name with no dot yields an empty
                // string. For example, settings.preferences_pb passes, while settings.pb and
                // settings both throw.
                if (!BatteryUtils.areEqual(StringsKt.substringAfterLast(name, '.', ""), "preferences_pb")) {
                    throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb");
                }
                return file;
            }
        }
    }
}
