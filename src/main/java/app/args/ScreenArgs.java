/*
 * Holds final references to a Context, an item list and a Bundle of extras; the constructor
 * requires an ArrayList, but the field is typed as List.
 */
package app.args;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ScreenArgs {
    
    public final Context context;
    public final List items;
    public final Bundle extras;
    
    public ScreenArgs(Context context, ArrayList items, Bundle extras) {
        this.context = context;
        this.items = items;
        this.extras = extras;
    }
    
}
