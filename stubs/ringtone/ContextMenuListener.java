// Stand-in for the ringtone picker's FastAdapter context-menu listener.
package ringtone;

import android.view.ContextMenu;
import android.view.View;

public class ContextMenuListener implements View.OnCreateContextMenuListener {
    public ContextMenuListener(Object listener, Object fragment, Object itemSource, Object pickerListener, Object menuAttachable) {
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
    }
}
