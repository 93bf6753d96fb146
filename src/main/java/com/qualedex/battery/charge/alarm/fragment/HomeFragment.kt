/*
 * Shows live battery readings and lets the user switch the full and low charge alarms on or off
 * and set their levels. When attached, it loads the stored alarm settings into the switches, seek
 * bars and note labels, and passes changes to AlarmSwitchListener and AlarmLevelSeekListener. It
 * also registers a receiver for battery-changed, power-connected and power-disconnected broadcasts
 * and shows the current sticky battery state. showBatteryStatus turns a battery intent into
 * readings and hands them to updateBatteryInfo for the text views. refreshView re-registers the
 * receiver, saveValues and detaching release it, and window focus starts or stops the wave
 * animation.
 */
package com.qualedex.battery.charge.alarm.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gelitenight.waveview.library.WaveView
import com.qualedex.battery.charge.alarm.R
import app.events.NotificationPermissionGrantedEvent
import app.receiver.DispatchingReceiver
import wave.WaveHelper
import java.util.Locale
import app.battery.util.BatteryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.ui.AppHelpers
import app.pages.AlarmLevelSeekListener
import app.pages.AlarmSwitchListener
import app.pages.BaseSettingsView

/**
 * The inflated layout must contain every ID looked up in onAttachedToWindow; waveView in
 * particular is dereferenced with !!.
 */
class HomeFragment(mContext: Context, attributeSet: AttributeSet) : BaseSettingsView(mContext, attributeSet) {
    /**
     * Null until onAttachedToWindow looks it up; gotEnableFullAlarm writes to it through safe
     * calls.
     */
    @JvmField
    var fullAlarmSwitch: Switch? = null
    @JvmField
    var lowAlarmSwitch: Switch? = null

    /**
     * A new receiver with kind 11 is created on each attach and replaces the previous one.
     */
    var batteryReceiver: DispatchingReceiver? = null
    var waveHelper: WaveHelper? = null
    var chargingView: TextView? = null
    var chargingSpeedView: TextView? = null
    var waveView: WaveView? = null
    var temperatureView: TextView? = null
    var batteryView: TextView? = null
    var voltageView: TextView? = null
    var healthView: TextView? = null
    var chargeStatusView: TextView? = null

    /**
     * Every registration reuses this filter. Because plug and unplug actions are included,
     * showBatteryStatus also runs on those broadcasts.
     */
    val batteryFilter = IntentFilter().apply {
        addAction(Intent.ACTION_BATTERY_CHANGED)
        addAction(Intent.ACTION_POWER_CONNECTED)
        addAction(Intent.ACTION_POWER_DISCONNECTED)
    }

    override fun loadValues() {
    }

    /**
     * Only releases the battery receiver; the catch covers a receiver that is not registered.
     */
    override fun saveValues() {
        try {
            context.unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
            // Ignore
        }
    }

    /**
     * Unregistering first keeps the receiver from being registered twice. The sticky intent that
     * registration returns is discarded, so the readings only change on the next broadcast.
     */
    override fun refreshView() {
        try {
            context.unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
            // Ignore
        }
        try {
            ContextCompat.registerReceiver(context, batteryReceiver, batteryFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: Exception) {
            // Ignore
        }
    }

    // Shows the given battery readings
    fun updateBatteryInfo(temperature: Float, level: Int, voltage: Int, health: String, status: String) {
        val tempCelsius = temperature
        // Fahrenheit is Celsius times 1.8 plus 32, so 31.5 gives 88.7. Both values use Locale.US
        // with one decimal, so the decimal separator is always a dot.
        val tempFahrenheit = tempCelsius * 1.8 + 32
        val tempText = String.format(Locale.US, "%.1f", tempCelsius) + "ºC / " + String.format(Locale.US, "%.1f", tempFahrenheit) + "ºF"
        temperatureView?.text = tempText
        batteryView?.text = "${level}%"
        // EXTRA_VOLTAGE is in millivolts, and dividing by a Double keeps the fraction: 4215 is
        // shown as 4.215 V.
        voltageView?.text = "${voltage / 1000.0} V"
        healthView?.text = health
        chargeStatusView?.text = status
    }

    /**
     * Turns both alarms on, in the switches and in storage, once notification permission has been
     * granted, then reschedules. Changing isChecked also fires the AlarmSwitchListener set on
     * attach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotEnableFullAlarm(event: NotificationPermissionGrantedEvent) {
        fullAlarmSwitch?.isChecked = true
        AppHelpers.setFullAlarmEnabled(context, true)

        lowAlarmSwitch?.isChecked = true
        AppHelpers.setLowAlarmEnabled(context, true)
        BatteryUtils.rescheduleAlarms(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching can happen more than once, and EventBus throws EventBusException when the same
        // subscriber registers again; onDetachedFromWindow unregisters it.
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            // Ignore already registered
        }
        var batteryStatus: Intent? = null
        val filter = batteryFilter
        fullAlarmSwitch = findViewById(R.id.switch_full_alarm)
        lowAlarmSwitch = findViewById(R.id.switch_low_alarm)
        val fullAlarmNoteView = findViewById<TextView>(R.id.tv_full_alarm_note)
        val lowAlarmNoteView = findViewById<TextView>(R.id.tv_low_alarm_note)
        val fullAlarmSeekBar = findViewById<SeekBar>(R.id.seekbar_full_alarm)
        val lowAlarmSeekBar = findViewById<SeekBar>(R.id.seekbar_low_alarm)
        val fullAlarmLevelTextView = findViewById<TextView>(R.id.tv_full_alarm_level)
        val lowAlarmLevelTextView = findViewById<TextView>(R.id.tv_low_alarm_level)
        chargingView = findViewById<TextView>(R.id.tv_charging)
        chargingSpeedView = findViewById<TextView>(R.id.tv_charging_speed)
        waveView = findViewById<WaveView>(R.id.waveView)
        temperatureView = findViewById<TextView>(R.id.tv_temperature)
        batteryView = findViewById<TextView>(R.id.tv_battery)
        voltageView = findViewById<TextView>(R.id.tv_voltage)
        healthView = findViewById<TextView>(R.id.tv_health)
        chargeStatusView = findViewById<TextView>(R.id.tv_charge_status)
        // On Android 13 and later without notification permission, both alarms are stored as off
        // before the switches read them, so the switches cannot show an alarm as enabled.
        if (BatteryUtils.isAtLeastTiramisu() && !BatteryUtils.hasNotificationPermission(context)) {
            AppHelpers.setFullAlarmEnabled(context, false)
            AppHelpers.setLowAlarmEnabled(context, false)
        }
        fullAlarmSwitch?.isChecked = AppHelpers.isFullAlarmEnabled(context)
        lowAlarmSwitch?.isChecked = AppHelpers.isLowAlarmEnabled(context)
        if (AppHelpers.isFullAlarmEnabled(context)) {
            fullAlarmNoteView.text =
                "Full alarm at " + AppHelpers.getFullAlarmLevel(context) + "%"
        } else {
            fullAlarmNoteView.text = "Full alarm is off"
        }
        if (AppHelpers.isLowAlarmEnabled(context)) {
            lowAlarmNoteView.text =
                "Low alarm at " + AppHelpers.getLowAlarmLevel(context) + "%"
        } else {
            lowAlarmNoteView.text = "Low alarm is off"
        }

        // The full alarm uses 0 and the low alarm uses 1, here and in the seek bar listeners
        // below.
        fullAlarmSwitch?.setOnCheckedChangeListener(
            AlarmSwitchListener(
                this,
                fullAlarmNoteView,
                0
            )
        )
        lowAlarmSwitch?.setOnCheckedChangeListener(AlarmSwitchListener(this, lowAlarmNoteView, 1))

        // The full seek bar is offset by 50, so a stored level of 90 becomes progress 40. The low
        // seek bar maps directly, so 15 stays 15. The labels show the stored levels themselves.
        fullAlarmSeekBar.progress = AppHelpers.getFullAlarmLevel(context) - 50
        lowAlarmSeekBar.progress = AppHelpers.getLowAlarmLevel(context)
        fullAlarmLevelTextView.text = AppHelpers.getFullAlarmLevel(context).toString()
        lowAlarmLevelTextView.text = AppHelpers.getLowAlarmLevel(context).toString()

        fullAlarmSeekBar.setOnSeekBarChangeListener(
            AlarmLevelSeekListener(
                fullAlarmLevelTextView,
                this,
                fullAlarmNoteView,
                0
            )
        )
        lowAlarmSeekBar.setOnSeekBarChangeListener(
            AlarmLevelSeekListener(
                lowAlarmLevelTextView,
                this,
                lowAlarmNoteView,
                1
            )
        )
        waveView?.b(resources.getColor(R.color.wave_background))
        waveView?.c(
            resources.getColor(R.color.wave1),
            resources.getColor(R.color.wave2)
        )
        // Created here but started only when the window gains focus.
        waveHelper = WaveHelper(waveView!!)
        batteryReceiver = DispatchingReceiver(this, 11)
        // If registration throws, the receiver is unregistered and registration is tried once
        // more; an exception from that second try is not caught.
        try {
            batteryStatus = ContextCompat.registerReceiver(context, batteryReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: Exception) {
            // Retry
            context.unregisterReceiver(batteryReceiver)
            batteryStatus = ContextCompat.registerReceiver(context, batteryReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // Receives the sticky battery-changed intent returned by registration, or null if there is
        // none.
        showBatteryStatus(batteryStatus)
    }

    /**
     * Shows the readings of a battery intent; DispatchingReceiver kind 11 calls it for every
     * broadcast. Plug and unplug broadcasts carry no readings, so the sticky intent is read then.
     */
    fun showBatteryStatus(intent: Intent?) {
        val batteryStatus = if (intent == null || intent.action == Intent.ACTION_BATTERY_CHANGED) intent
            else ContextCompat.registerReceiver(context, null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)
        val capacityView = findViewById<TextView>(R.id.tv_capacity)
        val technologyView = findViewById<TextView>(R.id.tv_technology)
        // Initialize battery info
        var batteryPct = 0
        var temperature = 0f
        var voltage = 0
        var health = "Unknown"
        var status = "Unknown"
        // Without an intent, updateBatteryInfo still runs and shows the defaults: 0%, 0 °C, 0 V
        // and Unknown.
        if (batteryStatus != null) {
            val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 315 becomes 31.5.
            temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
            voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
            // Integer percentage: level 45 with scale 100 gives 45, and fractions are truncated.
            batteryPct = level * 100 / scale
            health = BatteryUtils.getHealthText(batteryStatus)
            status = BatteryUtils.getChargeStatusText(batteryStatus)
            waveView?.setWaterLevelRatio(batteryPct / 100f)

            // Charging speed
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // CURRENT_NOW is in microamperes, and integer division by 1000 gives mA, so -350000
            // shows as -350 mA. While plugged in, a negative reading shows the measuring string
            // instead; unplugged, the signed value is shown.
            val current = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            chargingSpeedView?.text =
                if (isPluggedIn(context)) {
                    if (current >= 0) "${current / 1000} mA"
                    else context.getString(R.string.measuring)
                } else "${current / 1000} mA"
            // Design capacity through the hidden PowerProfile class
            val powerProfile =
                try {
                    // If either the constructor or the getAveragePower call fails, the capacity
                    // falls back to 1.0, which is shown as 1 mAh.
                    Class.forName("com.android.internal.os.PowerProfile")
                        .getConstructor(Context::class.java)
                        .newInstance(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            val capacity: Double =
                try {
                    Class.forName("com.android.internal.os.PowerProfile")
                        .getMethod("getAveragePower", String::class.java)
                        .invoke(powerProfile, "battery.capacity") as Double
                } catch (e: Exception) {
                    e.printStackTrace()
                    1.0
                }
            capacityView.text = "${capacity.toInt()} mAh"
            // A missing technology extra sets null, which leaves the text view empty.
            technologyView.text = batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
            // Plug state is read from a fresh sticky intent through isPluggedIn, not from
            // batteryStatus.
            chargingView?.text = if (isPluggedIn(context)) "Charging" else "Discharging"
        }
        updateBatteryInfo(temperature, batteryPct, voltage, health, status)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This unregister balances the register on attach; the try below covers a receiver that is
        // not registered.
        EventBus.getDefault().unregister(this)
        try {
            context.unregisterReceiver(batteryReceiver)
        } catch (ignore: Exception) {
        }
    }

    /**
     * The wave animates only while the window has focus and stops when it loses focus.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            waveHelper?.start()
        } else {
            waveHelper?.stop()
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun isPluggedIn(context: Context): Boolean {
            val intent = ContextCompat.registerReceiver(
                context, null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
            )!!
            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            return (plugged == BatteryManager.BATTERY_PLUGGED_AC) || (plugged == BatteryManager
                .BATTERY_PLUGGED_USB) || (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) ||
                    (BatteryUtils.isAtLeastTiramisu() && plugged == BatteryManager
                        .BATTERY_PLUGGED_DOCK)
        }
    }
}
