// Stand-in for FastAdapter's touch-hook listener.
package gestures;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
    public TouchListener(Object hook, Object listener) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
