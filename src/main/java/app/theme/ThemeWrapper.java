/*
 * Applies a material theme overlay to a Context when the given attributes or default style name
 * one. It reads the overlay resource and wraps the context in a ContextThemeWrapper, unless the
 * context is already such a wrapper with that same theme. It then reapplies any android:theme or
 * AppCompat theme from the same attributes on top. Otherwise the original context is returned
 * unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeWrapper {

    public static final int[] THEME_ATTRS = {
            android.R.attr.theme,
            R.attr.theme
    };

    public static final int[] OVERLAY_ATTRS = {
            com.qualedex.battery.charge.alarm.R.attr.materialThemeOverlay
    };

    public static Context wrapWithOverlay(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);

        int themeOverlayResId = a.getResourceId(0, 0);

        a.recycle();

        // Comparing theme IDs avoids nesting a second wrapper that carries the same overlay.
        boolean isAlreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;

        if (themeOverlayResId != 0 && !isAlreadyWrapped) {
            // Wrap the context only if themeOverlay is set and it isn't already wrapped
            ContextThemeWrapper wrapped = new ContextThemeWrapper(context, themeOverlayResId);

            // This second lookup passes no default style, so only attributes set directly count.
            a = context.obtainStyledAttributes(attrs, THEME_ATTRS);

            int appTheme = a.getResourceId(0, 0);
            int customTheme = a.getResourceId(1, 0);
            a.recycle();

            // The platform android:theme wins over the AppCompat theme attribute when both are
            // set, and force=true lets its values override the overlay's.
            int theme = appTheme != 0 ? appTheme : customTheme;
            if (theme != 0) {
                wrapped.getTheme().applyStyle(theme, true);
            }
            return wrapped;
        }

        return context;
    }
}
