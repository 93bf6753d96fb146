// Stand-in for FastAdapter's click-hook listener.
package clicks;

import android.view.View;

/**
 * Clicks do nothing here; FastAdapter runs the hook.
 */
public class ClickListener implements View.OnClickListener {
    public ClickListener(Object hook, Object listener) {
    }

    @Override
    public void onClick(View view) {
    }
}
