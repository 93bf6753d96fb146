// Stand-in for FastAdapter's long-click-hook listener.
package gestures;

import android.view.View;

public class LongClickListener implements View.OnLongClickListener {
    public LongClickListener(Object hook, Object listener) {
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
