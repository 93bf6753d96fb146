/*
 * Background worker for the full-charge alarm. While that alarm is enabled and the stored charging
 * flag is not "true", it either starts tracking at once (method "0") or reads the battery level
 * and starts AlarmService once the threshold is reached. When it starts something it sets the flag
 * to "true", so later runs skip until the flag is reset to "false", which PowerConnectionReceiver
 * does on disconnect and LowBatteryListener does while unplugged. When the alarm is disabled it
 * cancels its own unique job.
 */
package com.qualedex.battery.charge.alarm.worker;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.core.content.ContextCompat;
import androidx.work.WorkManager;

import com.qualedex.battery.charge.alarm.service.AlarmService;
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService;

import app.common.ui.AppHelpers;

import app.battery.util.BatteryUtils;

public final class ChargerConnectedListener extends Worker {
    /**
     * Kept for reading and writing settings and starting services.
     */
    public final Context context;

    public ChargerConnectedListener(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        BatteryUtils.checkNotNullParameter(context, "context");
        BatteryUtils.checkNotNullParameter(workerParameters, "workerParams");
        this.context = context;
    }

    @Override
    public final ListenableWorker.Result doWork() {
        String str;
        Context context = this.context;
        // FULL_ALARM_STOPPED is only logged here and does not affect any decision below.
        BatteryUtils.logDebug("onReceive ChargerConnectedListener, isFullAlarmEnabledSP = " + AppHelpers.isFullAlarmEnabled(context) + ", isFullAlarmStoppedSP = " + AppHelpers.getDefaultPrefs(context).getBoolean("FULL_ALARM_STOPPED", false) + ", isLastChargingSP = " + AppHelpers.getLastCharging(context));
        if (AppHelpers.isFullAlarmEnabled(context)) {
            if (!BatteryUtils.areEqual(AppHelpers.getLastCharging(context), "true")) {
                // Nothing happens while AlarmService is already running.
                if (!BatteryUtils.isServiceRunning(context, AlarmService.class.getName())) {
                    // Charging is marked as handled only where something is started, so a later
                    // run in the same charge checks the level again.
                    str = AppHelpers.getDefaultPrefs(context).getString("FULL_ALARM_METHOD", "0");
                    BatteryUtils.checkNotNull(str);
                    // Method "0" hands off to BatteryTrackingService without reading the battery
                    // level.
                    if (BatteryUtils.areEqual(str, "0")) {
                        AppHelpers.setLastCharging(context, "true");
                        BatteryUtils.startService(context, BatteryTrackingService.class);
                    } else {
                        // Registering a null receiver only returns the last sticky battery
                        // broadcast; nothing stays registered.
                        Intent batteryStatus = ContextCompat.registerReceiver(context, null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
                        if (batteryStatus == null) {
                            // Without a battery reading the flag is left unchanged, so a later run
                            // tries again.
                            return new ListenableWorker.Result.Success(Data.EMPTY);
                        }
                        int level = batteryStatus.getIntExtra("level", 0);
                        int scale = batteryStatus.getIntExtra("scale", 0);
                        // The scale check avoids division by zero. Example: level 179 and scale
                        // 200 give 17900/200 = 89 after integer division, which does not meet a
                        // threshold of 90.
                        if (scale != 0 && (level * 100) / scale >= AppHelpers.getFullAlarmLevel(context)) {
                            AppHelpers.setLastCharging(context, "true");
                            BatteryUtils.startService(context, AlarmService.class);
                        }
                    }
                }
            }
        } else {
            // Cancels the unique job so it stops rerunning while the alarm is disabled.
            WorkManager.getInstance(context).cancelUniqueWork("FULL_ALARM_JOB");
        }
        // Success is returned on every path, so WorkManager never retries this run.
        return new ListenableWorker.Result.Success(Data.EMPTY);
    }
}
