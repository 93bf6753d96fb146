// Stand-in for material's DropdownMenuEndIconDelegate (toggle timing and toggle).
package app.common.ui;

public abstract class CollapsibleTarget {
    public long lastToggleTime;
    public boolean recentlyToggled;

    public abstract void toggle();
}
