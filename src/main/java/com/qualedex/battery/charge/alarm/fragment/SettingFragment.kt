/*
 * Builds the settings screen: a view that, once attached to a window, posts a deferred action to
 * the main thread after half a second, and a nested preference fragment that inflates the
 * preference tree and gives each entry a listener. The fragment reads and writes the default
 * shared preferences from AppHelpers, where ringtone titles and URIs are kept under FULL_ and LOW_
 * keys. Whether the ad-removal, privacy-options and battery-optimization entries are visible is
 * decided when the preferences are created and decided again in onResume. A picked ringtone comes
 * back through onActivityResult, which saves the first entry, updates the matching summary and
 * then calls AlarmUpdater.update.
 */
package com.qualedex.battery.charge.alarm.fragment

import app.ads.ConsentManager
import alarm.AlarmUpdater
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.AttributeSet
import androidx.activity.DeferredAction
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import app.battery.util.BatteryUtils
import com.applovin.exoplayer2.a.StartOnBootListener
import com.applovin.impl.mediation.debugger.ui.a.AlarmVolumeListener
import com.google.android.ump.ConsentInformation
import com.qualedex.battery.charge.alarm.R
import kotlin.jvm.internal.Ref
import app.common.ui.AppHelpers
import listener.PreferenceActionListener
import theme.ThemeChangeListener
import app.pages.AboutPreferenceListener
import app.pages.BaseSettingsView
import app.pages.OptimizationPreferenceListener
import app.pages.RingtonePreferenceListener
import app.util.AppUtils
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.DeviceRingtonePicker
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.RingtoneCategoryType
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.RingtoneEntry
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.Settings
import xyz.aprildown.ultimateringtonepicker.UltimateRingtonePicker.SystemRingtonePicker

/**
 * The (Context, AttributeSet) constructor is the one the framework calls when this view is
 * inflated from an XML layout.
 */
class SettingFragment(
    context: Context,
    attributeSet: AttributeSet
) : BaseSettingsView(context, attributeSet) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()


        // The action is posted to the main looper's queue and runs 500 ms after attachment, not
        // inside this call.
        Handler(Looper.getMainLooper()).postDelayed(DeferredAction(this, 29), 500)
    }


    /**
     * Owns every preference entry on the screen; onCreatePreferences wires them once per view
     * creation and onResume refreshes the entries whose visibility can change while the screen is
     * away.
     */
    class SettingPreferenceFragment : PreferenceFragmentCompat() {

        override fun onResume() {
            super.onResume()

            findPreference<Preference>("REMOVE_ADS")?.apply {
                // A missing IS_PRO flag counts as false, so the entry stays visible until the flag
                // is stored as true.
                isVisible = !AppHelpers.getDefaultPrefs(requireContext()).getBoolean("IS_PRO", false)
            }

            findPreference<Preference>("ADS_PREFERENCES")?.apply {
                isVisible = ConsentManager.getInstance(requireContext()).consentInformation.privacyOptionsRequirementStatus ==
                        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            }

            // The early return keeps DISABLE_OPTIMIZATIONS as it is only when optimization is
            // supported and the app is not yet exempt. In every other case execution falls through
            // and hides it, so the entry disappears once the user grants the exemption and comes
            // back.
            if (BatteryUtils.isOptimizationSupported()) {
                val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
                if (!powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)) return
            }
            findPreference<Preference>("DISABLE_OPTIMIZATIONS")?.isVisible = false
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            // This must run first; before it, findPreference finds nothing, and every ?.apply
            // block below would be skipped without an error.
            setPreferencesFromResource(R.xml.root_preferences, rootKey)

            val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager


            // Battery optimization preference
            findPreference<Preference>("DISABLE_OPTIMIZATIONS")?.apply {
                // Remove item if battery optimization is disable or not support
                if (!BatteryUtils.isOptimizationSupported() ||
                    powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)) {
                    isVisible = false
                } else {
                    // The listener is attached only in the branch where the entry stays visible.
                    onPreferenceClickListener =
                        OptimizationPreferenceListener(this@SettingPreferenceFragment, 1)
                }
            }


            findPreference<Preference>("FAQ_INTENT")?.apply {
                onPreferenceClickListener =
                    PreferenceActionListener(this@SettingPreferenceFragment, 16, this)
            }


            // Autostart preference
            val launchIntent = Ref.ObjectRef<Intent?>()
            // Lowercasing makes the match case-insensitive, so a mixed-case manufacturer value
            // still hits its lowercase label. Any manufacturer not listed leaves
            // launchIntent.element null.
            when (Build.MANUFACTURER.lowercase()) {
                "xiaomi" -> launchIntent.element = Intent().apply {
                    // Each branch builds an explicit intent that names a package and activity
                    // class on the device; nothing here checks that the component exists.
                    component = ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    )
                }

                "huawei" -> launchIntent.element = Intent().apply {
                    component = ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
                    )
                }

                "oppo", "realme" -> launchIntent.element = Intent().apply {
                    component = ComponentName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                    )
                }

                "vivo" -> launchIntent.element = Intent().apply {
                    component = ComponentName(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                    )
                }

                "samsung" -> launchIntent.element = Intent().apply {
                    component = ComponentName(
                        "com.samsung.android.lool",
                        "com.samsung.android.sm.ui.battery.BatteryActivity"
                    )
                }

                "asus" -> launchIntent.element = Intent().apply {
                    component = ComponentName(
                        "com.asus.mobilemanager",
                        "com.asus.mobilemanager.autostart.AutoStartActivity"
                    )
                }

                "oneplus" -> launchIntent.element = Intent().apply {
                    component = ComponentName(
                        "com.oneplus.security",
                        "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
                    )
                }
            }

            findPreference<SwitchPreferenceCompat>("START_ON_BOOT")?.apply {
                // The Ref holder is handed over rather than the Intent itself, so the listener
                // receives whatever the when block above stored, including null.
                onPreferenceChangeListener = StartOnBootListener(this@SettingPreferenceFragment, this, launchIntent, 8)
            }

            // Global default theme
            findPreference<ListPreference>("DEFAULT_THEME")?.apply {
                // entry is the label of the currently stored value, so the summary shows the
                // current choice when the screen is built.
                summary = entry
                onPreferenceChangeListener = ThemeChangeListener(this, 24)
            }



            // The media category list and the system ringtone types below are shared by both
            // picker settings; the two settings differ only in their default URI.
            val mediaTypes = arrayOf(
                RingtoneCategoryType.All,
                RingtoneCategoryType.Artist,
                RingtoneCategoryType.Album,
                RingtoneCategoryType.Folder
            )

            // Each alarm gets its own bundled sound as the default entry in the picker:
            // alarm_quartz for the full alarm and beep_beep for the low one.
            val fullDefaultUri = AppUtils.resourceUri(R.raw.alarm_quartz, requireContext())
            val lowDefaultUri = AppUtils.resourceUri(R.raw.beep_beep, requireContext())

            val systemsOptions = intArrayOf(
                RingtoneManager.TYPE_ALARM,
                RingtoneManager.TYPE_RINGTONE,
                RingtoneManager.TYPE_NOTIFICATION
            )

            val deviceRingtoneFull = Settings(
                systemRingtonePicker = SystemRingtonePicker(
                    SystemRingtonePicker.CustomSection(),
                    SystemRingtonePicker.DefaultSection(fullDefaultUri),
                    systemsOptions.asList(),
                ),
                deviceRingtonePicker = DeviceRingtonePicker(
                    mediaTypes.asList(),
                    false
                )
            )

            val deviceRingtoneLow = Settings(
                systemRingtonePicker = SystemRingtonePicker(
                    SystemRingtonePicker.CustomSection(),
                    SystemRingtonePicker.DefaultSection(lowDefaultUri),
                    systemsOptions.asList(),
                ),
                deviceRingtonePicker = DeviceRingtonePicker(
                    mediaTypes.asList(),
                    false
                )
            )


            // Change full alarm ringtone
            findPreference<Preference>("FULL_ALARM_RINGTONE")?.apply {
                // Falls back to "Default ringtone" until onActivityResult has stored
                // FULL_ALARM_TITLE, which is the key written for request code 323.
                summary =
                    AppHelpers.getDefaultPrefs(requireContext()).getString("FULL_ALARM_TITLE", "Default ringtone")
                onPreferenceClickListener = RingtonePreferenceListener(this@SettingPreferenceFragment, deviceRingtoneFull, 0)
            }

            // Change low alarm ringtone
            findPreference<Preference>("LOW_ALARM_RINGTONE")?.apply {
                // Same fallback as above, using LOW_ALARM_TITLE, which is written for request code
                // 324.
                summary =
                    AppHelpers.getDefaultPrefs(requireContext()).getString("LOW_ALARM_TITLE", "Default ringtone")
                onPreferenceClickListener =
                    RingtonePreferenceListener(this@SettingPreferenceFragment, deviceRingtoneLow, 1)
            }

            // Hide notification
            findPreference<SwitchPreferenceCompat>("HIDE_NOTIFICATION")?.apply {
                onPreferenceChangeListener =
                    PreferenceActionListener(this, 17, this@SettingPreferenceFragment)
            }

            // Set alarm volume
            findPreference<SeekBarPreference>("ALARM_VOLUME")?.apply {
                // stopHolder and mediaPlayer start empty and are captured by the listener, so
                // anything it stores in them carries over between change events.
                val stopHolder = Ref.ObjectRef<Runnable?>()
                val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // max is set before value because SeekBarPreference clamps value to its range.
                // With a stream maximum of 7 and a current volume of 5, the bar shows 5 of 7.
                max = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
                // The position is read from the live alarm stream each time preferences are
                // created, not from any stored preference value.
                value = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)

                val mediaPlayer = Ref.ObjectRef<android.media.MediaPlayer?>()

                onPreferenceChangeListener =
                    AlarmVolumeListener(audioManager, mediaPlayer, stopHolder, this@SettingPreferenceFragment)
            }


            // This cast throws if the fragment's context is not an AppCompatActivity.
            val activity = context as AppCompatActivity
            findPreference<Preference>("ABOUT")?.apply {
                onPreferenceClickListener = AboutPreferenceListener(activity, 1)
            }

            // ads configuration


            findPreference<Preference>("REMOVE_ADS")?.apply {
                onPreferenceClickListener = OptimizationPreferenceListener(this@SettingPreferenceFragment, 0)
            }

            // Show privacy options only when they are required

            findPreference<Preference>("ADS_PREFERENCES")?.apply {
                // Also re-evaluated in onResume, so the entry's visibility follows the consent
                // status whenever the screen returns.
                isVisible = ConsentManager.getInstance(activity).consentInformation.privacyOptionsRequirementStatus ==
                        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                onPreferenceClickListener = AboutPreferenceListener(activity, 0)
            }
        }


        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Cancelled pickers and results without data skip both the preference writes and the
            // AlarmUpdater call.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The !! throws if an OK result lacks the "result" extra. An empty list is passed
                // over by takeIf, and when several entries come back only the first is used.
                data.getParcelableArrayListExtra<RingtoneEntry>("result")!!
                    .takeIf { it.isNotEmpty() }
                    ?.let { it[0] }
                    ?.let { ringtone ->
                        // 323: full alarm ringtone, 324: low alarm ringtone
                        when (requestCode) {
                            323 -> {
                                // The title and the URI are written by separate apply calls. The
                                // title feeds the summary shown on recreation, while the URI is
                                // stored as a string.
                                AppHelpers.getDefaultPrefs(requireContext()).edit()
                                    .putString("FULL_ALARM_TITLE", ringtone.name)
                                    .apply()
                                AppHelpers.getDefaultPrefs(requireContext()).edit()
                                    .putString("FULL_ALARM_URI", ringtone.uri.toString())
                                    .apply()
                                findPreference<Preference>("FULL_ALARM_RINGTONE")?.apply {
                                    summary = ringtone.name
                                }
                            }

                            324 -> {
                                AppHelpers.getDefaultPrefs(requireContext()).edit()
                                    .putString("LOW_ALARM_TITLE", ringtone.name)
                                    .apply()
                                AppHelpers.getDefaultPrefs(requireContext()).edit()
                                    .putString("LOW_ALARM_URI", ringtone.uri.toString())
                                    .apply()
                                findPreference<Preference>("LOW_ALARM_RINGTONE")?.apply {
                                    summary = ringtone.name
                                }
                            }
                        }
                    }

                // Runs for every OK result with data, even when the list was empty or the request
                // code matched neither case.
                AlarmUpdater.update(requireContext())
            }


        }

        companion object {
            const val INITIAL_VALUE = 0
        }


    }

    companion object {

        const val DEFAULT_INDEX = 0

    }

    override fun loadValues() {

    }

    override fun saveValues() {

    }

    override fun refreshView() {


    }
}
