/*
 * Background worker for the low-battery alarm. When the alarm is enabled, the device is unplugged
 * and LowAlarmService is not already running, it sets the charging flag to "false". It then either
 * starts BatteryTrackingService (method "0") or reads the battery level and starts LowAlarmService
 * at or below the threshold. Nothing is marked once the alarm starts, so only the running-service
 * check prevents a second start. When the alarm is disabled it cancels its own unique job.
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

import com.qualedex.battery.charge.alarm.service.BatteryTrackingService;
import com.qualedex.battery.charge.alarm.service.LowAlarmService;

import app.common.ui.AppHelpers;

import app.battery.util.BatteryUtils;

public final class LowBatteryListener extends Worker {
    /**
     * Kept for reading settings and starting services.
     */
    public final Context context;

    public LowBatteryListener(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        BatteryUtils.checkNotNullParameter(context, "context");
        BatteryUtils.checkNotNullParameter(workerParameters, "workerParams");
        this.context = context;
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Context context = this.context;
        if (AppHelpers.isLowAlarmEnabled(context)) {
            if (!BatteryUtils.isPluggedIn(context)) {
                // Not plugged in, so charging is recorded as "false", whatever was stored before.
                if (!BatteryUtils.isServiceRunning(context, LowAlarmService.class.getName())) {
                    AppHelpers.setLastCharging(context, "false");
                    if (BatteryUtils.areEqual(AppHelpers.getLowAlarmMethod(context), "0")) {
                        BatteryUtils.startService(context, BatteryTrackingService.class);
                    } else {
                        // Registering a null receiver only returns the last sticky battery
                        // broadcast; nothing stays registered.
                        Intent batteryStatus = ContextCompat.registerReceiver(context, null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED);
                        if (batteryStatus == null) {
                            return new ListenableWorker.Result.Success(Data.EMPTY);
                        }
                        int level = batteryStatus.getIntExtra("level", 0);
                        int scale = batteryStatus.getIntExtra("scale", 0);
                        // The check uses at-or-below, the opposite of the full-charge check.
                        // Example: level 15 and scale 100 give 15, which meets a threshold of 15;
                        // a scale of 0 skips the check to avoid division by zero.
                        if (scale != 0 && (level * 100) / scale <= AppHelpers.getLowAlarmLevel(context)) {
                            BatteryUtils.startService(context, LowAlarmService.class);
                        }
                    }
                }
            }
        } else {
            // Cancels the unique job so it stops rerunning while the low alarm is disabled.
            WorkManager.getInstance(context).cancelUniqueWork("LOW_ALARM_JOB");
        }
        // Success is returned on every path, so WorkManager never retries this run.
        return new ListenableWorker.Result.Success(Data.EMPTY);
    }
}
