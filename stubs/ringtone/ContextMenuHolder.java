// Stand-in for the ringtone picker's FastAdapter context-menu hook.
package ringtone;

import events.MenuAttachable;

public class ContextMenuHolder {
    public Object fragment;
    public Object itemSource;
    public Object pickerListener;
    public MenuAttachable menuAttachable;
}
