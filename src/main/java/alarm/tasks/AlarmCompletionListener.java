/*
 * Stops and frees the alarm sound when a MediaPlayer reaches the end of its clip, for one of two
 * services chosen by kind. The listener holds the service it was built with. On completion it
 * stops and releases the finished player and clears that service's mediaPlayer field. It then
 * cancels the service's pending alarm runnable on its handler.
 */
package alarm.tasks;

import android.app.Service;
import android.media.MediaPlayer;
import android.os.Handler;

import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

import app.battery.util.BatteryUtils;

/**
 * Kind 0 expects an AlarmService and any other kind a LowAlarmService; a mismatched service fails
 * with a ClassCastException when playback completes.
 */
public final class AlarmCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int kind;
    public final Service service;

    public AlarmCompletionListener(Service service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int kind = this.kind;
        Service target = this.service;
        switch (kind) {
            case 0:
                AlarmService alarmService = (AlarmService) target;
                int alarmNoId = AlarmService.NO_ID;
                BatteryUtils.checkNotNullParameter(alarmService, "this$0");
                // Stop and release sit in a try, so a failure is swallowed and the handler cleanup
                // still runs; if stop throws, release and the field reset are skipped.
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    // Clearing the field means AlarmTask kind 0 later finds no player and skips
                    // its own stop and release.
                    alarmService.mediaPlayer = null;
                } catch (Exception ignored) {
                }
                Handler handler = alarmService.handler;
                if (handler != null) {
                    Runnable alarmRunnable = alarmService.alarmRunnable;
                    if (alarmRunnable == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("alarmRunnable");
                        // Reached only if the helper returns; throwing null then raises a
                        // NullPointerException, so removeCallbacks never gets a null runnable.
                        throw null;
                    }
                    // Drops the queued runnable so it does not fire after playback has ended.
                    // Nothing is removed when the handler is null, and an alarmRunnable that was never
                    // set throws.
                    handler.removeCallbacks(alarmRunnable);
                    return;
                }
                return;
            default:
                // Same steps as kind 0, applied to the LowAlarmService fields.
                LowAlarmService lowAlarmService = (LowAlarmService) target;
                int lowAlarmNoId = LowAlarmService.NO_ID;
                BatteryUtils.checkNotNullParameter(lowAlarmService, "this$0");
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    lowAlarmService.mediaPlayer = null;
                } catch (Exception ignored2) {
                }
                Handler handler2 = lowAlarmService.handler;
                if (handler2 != null) {
                    Runnable alarmRunnable2 = lowAlarmService.alarmRunnable;
                    if (alarmRunnable2 == null) {
                        BatteryUtils.throwUninitializedPropertyAccessException("alarmRunnable");
                        throw null;
                    }
                    handler2.removeCallbacks(alarmRunnable2);
                    return;
                }
                return;
        }
    }
}
