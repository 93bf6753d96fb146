/*
 * Holds the picker state shared by its pages. The helpers (repository, context holder, player,
 * system title cache) and the device LiveData are created lazily through factory objects, the
 * first time each is read. songsIn derives per-category song lists, and customRingtones and
 * systemRingtones build the system page's lists synchronously. preview and pick drive the
 * AsyncRingtonePlayer, and pick publishes the choice in liveData. onCleared stops and shuts down
 * the player only if it was ever created.
 */
package app.media

import android.app.Application
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import androidx.collection.ArrayMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ringtone.CacheHolder
import app.ringtone.Category
import app.ringtone.MusicPickerRepository
import app.ringtone.Ringtone
import app.ringtone.AsyncRingtonePlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.RingtoneCategoryType
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.Settings

/**
 * The picker's state, shared by its pages: the device lists (loaded once, in the background), the
 * custom and system sounds, the preview player, and [liveData], the final selection.
 */
@Suppress("UNCHECKED_CAST")
class RingtonePickerViewModel(application: Application, val settings: Settings) : AndroidViewModel(application) {

    /**
     * Exposed as a plain public field, unlike the other lazies, so other classes can reach the
     * kind 1 helper directly.
     */
    @JvmField
    val contextHolder = lazy(MediaViewModelFactory(application, 1))
    /**
     * Each lazy takes a factory object whose integer picks what it creates; nothing is built until
     * value is first read.
     */
    private val repository = lazy(MediaViewModelFactory(application, 0))
    private val player = lazy(MediaViewModelFactory(application, 2))
    private val systemCache = lazy(MediaViewModelFactory(application, 3))
    /**
     * Both device lists come from MediaLiveDataProvider with this view model: kind 1 builds all
     * songs, and kind 0 builds the category map.
     */
    private val allSongsData = lazy(MediaLiveDataProvider(this, 1))
    private val categoriesData = lazy(MediaLiveDataProvider(this, 0))

    /** Set once a sound is picked; PickObserver returns it. */
    val liveData = MutableLiveData<List<Ringtone>?>()

    /**
     * The lazy's value is untyped, so its element type is asserted by an unchecked cast.
     */
    val allSongs get() = allSongsData.value as LiveData<List<Ringtone>>

    /** One list per category type but All. */
    val categories get() = categoriesData.value as ArrayMap<RingtoneCategoryType, LiveData<List<Category>>>

    /** An artist's or album's songs come from all songs; a folder's are loaded on their own. */
    fun songsIn(category: Category): LiveData<List<Ringtone>> {
        // Folder songs are not derived from all songs. A fresh LiveData is filled by
        // SongsInContainerLoader on Dispatchers.Default inside viewModelScope, so the load is
        // cancelled if the view model is cleared.
        if (category.type == RingtoneCategoryType.Folder) {
            val songs = MutableLiveData<List<Ringtone>>()
            val loader = SongsInContainerLoader(songs, this, category.id, null)
            viewModelScope.launch(Dispatchers.Default) { loader.invokeSuspend(Unit) }
            return songs
        }
        // For artists and albums, Transformations.map reruns SongFilter over the shared all-songs
        // list. The result follows updates to that list and is computed only while something
        // observes it.
        val filter = SongFilter(category.type, category.id)
        return Transformations.map(allSongs) { filter.invoke(it) as List<Ringtone> }
    }

    /** The device sounds picked before that can still be read. */
    fun customRingtones(): List<Ringtone> =
        (repository.value as MusicPickerRepository).toRingtoneList().filterIsInstance<Ringtone>().filter { it.isValid }

    /** The system sounds of [types] (RingtoneManager.TYPE_*), each once; titles are kept in the cache. */
    fun systemRingtones(types: List<Int>): List<Ringtone> {
        val cache = systemCache.value as CacheHolder
        val list = ArrayList<Ringtone>()
        for (type in types) {
            // A new RingtoneManager is made for each type, because setType decides which sounds
            // its cursor returns.
            val manager = RingtoneManager(cache.context)
            manager.setType(type)
            val cursor = manager.cursor
            while (cursor.moveToNext()) {
                val uri = manager.getRingtoneUri(cursor.position)
                // The cache is keyed by uri, so a title read once is reused on later calls and the
                // title column is read only on a miss.
                val title = cache.cache.getOrPut(uri) { cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX) }
                list.add(Ringtone(uri, title, null, null, true, 0))
            }
            cursor.close()
        }
        // A sound listed under two types, such as alarm and notification, is kept once, at its
        // first position.
        return list.distinctBy { it.uri }
    }

    /**
     * Command 1 is the play command handled by DispatchingHandler, sent here with looping off and
     * the alarm stream.
     */
    fun preview(uri: Uri) {
        (player.value as AsyncRingtonePlayer).enqueueCommand(1, uri, false, AudioManager.STREAM_ALARM)
    }

    /** Stops the preview and returns [ringtone]; a device song is also kept as a custom sound. */
    fun pick(ringtone: Ringtone, keep: Boolean) {
        // The isInitialized check avoids creating a player just to stop it when nothing was
        // previewed.
        if (player.isInitialized()) (player.value as AsyncRingtonePlayer).enqueueCommand(2, null, false, 0)
        // With keep set, the song is added to the repository, so customRingtones lists it the next
        // time the system page is built.
        if (keep) (repository.value as MusicPickerRepository).add(ringtone.uri, ringtone.title)
        // Set with value rather than postValue, so it must be called on the main thread, and
        // observers such as PickObserver hear it at once.
        liveData.value = listOf(ringtone)
    }

    override fun onCleared() {
        if (player.isInitialized()) {
            val asyncPlayer = player.value as AsyncRingtonePlayer
            asyncPlayer.enqueueCommand(2, null, false, 0)
            // quitSafely still runs the stop command already queued before the looper ends, so
            // playback stops before its thread exits.
            asyncPlayer.handler.looper.quitSafely()
        }
    }

    class Factory(private val application: Application, private val settings: Settings) : ViewModelProvider.Factory {
        /**
         * Returns a new RingtonePickerViewModel for any requested class; the unchecked cast holds
         * only when that class is the one asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RingtonePickerViewModel(application, settings) as T
    }
}
