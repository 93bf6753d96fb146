/*
 * Starts LowAlarmService whenever this receiver gets a broadcast, without looking at the intent.
 */
package com.qualedex.battery.charge.alarm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualedex.battery.charge.alarm.service.LowAlarmService;

import app.battery.util.BatteryUtils;

public final class LowAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context is ignored because a service cannot be started without one.
        if (context != null) {
            BatteryUtils.startService(context, LowAlarmService.class);
        }
    }
}
