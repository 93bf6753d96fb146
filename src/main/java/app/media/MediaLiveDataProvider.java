/*
 * Supplies the picker's LiveData on demand: kind 0 yields a map of category LiveData and any other
 * kind yields a single LiveData of all songs. Both paths create empty holders and hand the
 * matching loader to AppHelpers.launch with the view model's scope and Dispatchers.Default. The
 * holders are returned at once, before any data has been posted to them.
 */
package app.media;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.common.ui.AppHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.RingtoneCategoryType;

public final class MediaLiveDataProvider extends Lambda implements Function0 {
    public final int kind;
    public final RingtonePickerViewModel stateHolder;

    public MediaLiveDataProvider(RingtonePickerViewModel stateHolder, int kind) {
        super(0);
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ArrayMap categories = new ArrayMap();
                // The map gets exactly three keys, Artist, Album and Folder, each holding an empty
                // MutableLiveData that CategoriesLoader fills later.
                RingtoneCategoryType[] types = new RingtoneCategoryType[3];
                types[0] = RingtoneCategoryType.Artist;
                types[1] = RingtoneCategoryType.Album;
                types[2] = RingtoneCategoryType.Folder;
                for (int index = 0; index < 3; index++) {
                    categories.put(types[index], new MutableLiveData());
                }
                AppHelpers.launch(ViewModelKt.getViewModelScope(stateHolder), Dispatchers.getDefault(),
                        new CategoriesLoader(categories, stateHolder, null), 2);
                return categories;
            }
            default: {
                MutableLiveData liveData = new MutableLiveData();
                AppHelpers.launch(ViewModelKt.getViewModelScope(stateHolder), Dispatchers.getDefault(),
                        new AllSongsLoader(liveData, stateHolder, null), 2);
                return liveData;
            }
        }
    }
}
