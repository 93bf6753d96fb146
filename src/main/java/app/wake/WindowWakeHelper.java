/*
 * Static wrappers around Activity.setShowWhenLocked and setTurnScreenOn. There are paired on and
 * off helpers for AlarmActivity and LowAlarmActivity, a show helper for any Activity, and a
 * factory for DelegateLastClassLoader. A flag set here stays on the activity until the matching
 * off helper or another setter changes it. These platform methods and that loader exist only from
 * API level 27.
 */
package app.wake;

import android.app.Activity;

import com.qualedex.battery.charge.alarm.AlarmActivity;
import com.qualedex.battery.charge.alarm.LowAlarmActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class WindowWakeHelper {

    /**
     * DelegateLastClassLoader searches the boot class path first, then dexPath, and only then
     * parent.
     */
    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void noOp() {}

    public static void showOverLockScreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showAlarmOverLockScreen(AlarmActivity alarmActivity) {
        alarmActivity.setShowWhenLocked(true);
    }

    public static void showLowAlarmOverLockScreen(LowAlarmActivity alarmActivity) {
        alarmActivity.setShowWhenLocked(true);
    }

    public static void turnOnAlarmScreen(AlarmActivity alarmActivity) {
        alarmActivity.setTurnScreenOn(true);
    }

    public static void turnOnLowAlarmScreen(LowAlarmActivity alarmActivity) {
        alarmActivity.setTurnScreenOn(true);
    }

    public static void hideAlarmOverLockScreen(AlarmActivity alarmActivity) {
        alarmActivity.setShowWhenLocked(false);
    }

    public static void hideLowAlarmOverLockScreen(LowAlarmActivity lowAlarmActivity) {
        lowAlarmActivity.setShowWhenLocked(false);
    }

    public static void turnOffAlarmScreen(AlarmActivity alarmActivity) {
        alarmActivity.setTurnScreenOn(false);
    }

    public static void turnOffLowAlarmScreen(LowAlarmActivity lowAlarmActivity) {
        lowAlarmActivity.setTurnScreenOn(false);
    }
}
