/*
 * Sets the light-status-bar and light-navigation-bar bits in one call. The same value serves as
 * mask and as appearance, so only those two bits change, and both are turned on.
 */
package compat;

import android.view.WindowInsetsController;

/**
 * System-bar appearance from API 30 on, the same as the light status and navigation bar flags
 * used below it.
 */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    /** Dark icons on light status and navigation bars. */
    public static void useLightStatusBars(WindowInsetsController controller) {
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        controller.setSystemBarsAppearance(light, light);
    }
}
