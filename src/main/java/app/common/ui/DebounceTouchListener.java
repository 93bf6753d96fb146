/*
 * On each finger lift (ACTION_UP, 1), toggles the target and records the time; recentlyToggled
 * stays set if the previous toggle was at most 300 ms earlier.
 */
package app.common.ui;

import android.view.MotionEvent;
import android.view.View;

public final class DebounceTouchListener implements View.OnTouchListener {
    public final CollapsibleTarget target;

    public DebounceTouchListener(CollapsibleTarget collapsibleTarget) {
        this.target = collapsibleTarget;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CollapsibleTarget collapsibleTarget = this.target;
        if (event.getAction() == 1) {
            long elapsed = System.currentTimeMillis() - collapsibleTarget.lastToggleTime;
            // A negative gap, as after a clock change, counts as expired. Toggles 100 ms apart
            // keep the flag true.
            boolean expired = elapsed < 0 || elapsed > 300;
            if (expired) {
                collapsibleTarget.recentlyToggled = false;
            }
            collapsibleTarget.toggle();
            collapsibleTarget.recentlyToggled = true;
            collapsibleTarget.lastToggleTime = System.currentTimeMillis();
        }
        // Returning false leaves the event to other handlers.
        return false;
    }
}
