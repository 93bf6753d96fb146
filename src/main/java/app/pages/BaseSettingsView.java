/*
 * Declares a FrameLayout base whose subclasses must load, save and refresh their own settings
 * values.
 */
package app.pages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseSettingsView extends FrameLayout {
    public BaseSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void loadValues();

    public abstract void saveValues();

    public abstract void refreshView();
}
