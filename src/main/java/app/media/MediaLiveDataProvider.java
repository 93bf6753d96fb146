package app.media;

import androidx.lifecycle.k0_2;

import app.common.ui.AppHelpers;
import app.concurrent.Dispatchers;
import app.concurrent.ViewModelScopes;
import app.functions.ProviderCallback;
import app.lambda.Lambda;
import app.maps.ArrayMap;

/**
 * Creates the holders a view model observes and starts filling them in its scope.
 */
public final class MediaLiveDataProvider extends Lambda implements ProviderCallback {
    public final int kind;
    public final StateHolder stateHolder;

    public MediaLiveDataProvider(StateHolder stateHolder, int kind) {
        super(0);
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object provide() {
        int kind = this.kind;
        StateHolder stateHolder = this.stateHolder;
        switch (kind) {
            case 0: {
                // The map order Artist, Album, Folder is the order CategoriesLoader loads them.
                // The map is returned before loading ends, so each holder starts without a list.
                ArrayMap categories = new ArrayMap();
                CategoryType[] types = new CategoryType[3];
                types[0] = CategoryType.Artist;
                types[1] = CategoryType.Album;
                types[2] = CategoryType.Folder;
                for (int index = 0; index < 3; index++) {
                    categories.put(types[index], new k0_2());
                }
                AppHelpers.launch(ViewModelScopes.scopeOf(stateHolder), Dispatchers.DEFAULT,
                        new CategoriesLoader(categories, stateHolder, null), 2);
                return categories;
            }
            // Any kind but 0 gives the single holder for all songs.
            default: {
                k0_2 liveData = new k0_2();
                AppHelpers.launch(ViewModelScopes.scopeOf(stateHolder), Dispatchers.DEFAULT,
                        new AllSongsLoader(liveData, stateHolder, null), 2);
                return liveData;
            }
        }
    }
}
