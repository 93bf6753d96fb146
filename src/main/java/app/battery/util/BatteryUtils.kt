/*
 * Collects app-wide helpers: it reads battery state from the sticky ACTION_BATTERY_CHANGED
 * broadcast, starts services, and schedules the WorkManager jobs and AlarmManager alarms that
 * drive BatteryTrackingService and the two listener workers. It also keeps small flags in default
 * SharedPreferences. The ad-click helpers share keys: lastInterstitialClick and saveLastAdsClick
 * write LAST_ADS_CLICK, and registerAdClick reads it to maintain ADS_CLICK_COUNTER and set
 * BAN_TIMESTAMP, which isBanExpired checks. The BatteryUtils object gives callers static names,
 * mostly forwarding to the top-level functions here or to the Kotlin runtime.
 */
package app.battery.util

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.qualedex.battery.charge.alarm.service.BatteryTrackingService
import com.qualedex.battery.charge.alarm.worker.ChargerConnectedListener
import com.qualedex.battery.charge.alarm.worker.LowBatteryListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics

/**
 * Every preference helper below reads and writes this one default SharedPreferences file, so keys
 * must not clash across features.
 */
val Context.prefs: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(this)

/**
 * The default of 6 maps to "Unknown", as do 1, 7 and any other value not listed, so a missing
 * extra and an unrecognised health both read "Unknown".
 */
fun batteryHealthText(intent: Intent): String = when (intent.getIntExtra(android.os.BatteryManager.EXTRA_HEALTH, 6)) {
        2 -> "Good"
        3 -> "Over Heat"
        4 -> "Dead"
        5 -> "Over Voltage"
        else -> "Unknown"
    }

/**
 * Posting with zero delay runs startForeground on the main thread after the current main-loop
 * message, not inline, even when called from the main thread; the type is always
 * FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED.
 */
fun Service.showInBackground(id: Int, notification: Notification) {
    Handler(Looper.getMainLooper()).postDelayed({ ServiceCompat.startForeground(this, id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED) }, 0)
}

/**
 * API 30 and later use getInstallSourceInfo and older versions use the deprecated
 * getInstallerPackageName; either may give null, while NameNotFoundException gives an empty string
 * instead.
 */
fun installerPackageName(ctx: Context): String? = try {
        val packageName = ctx.packageName
        val packageManager = ctx.packageManager
        if (hasApi30()) {
            val info = packageManager.getInstallSourceInfo(packageName)
            info.installingPackageName
        }
        else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(packageName)
        }
    }
    catch (e: PackageManager.NameNotFoundException) { "" }

/**
 * Like showInBackground, the zero delay only defers startService to a later main-loop message; a
 * failure there is not caught.
 */
fun Context.startServiceDelayed(cls: Class<*>?) {

    Handler(Looper.getMainLooper()).postDelayed({ startService(Intent(this, cls)) }, 0)
}

var Context.lastInterstitialClick: Long
    get() = prefs.getLong("LAST_INTERSTITIAL_CLICK", 0L)
    set(value) {
        // Also records LAST_ADS_CLICK, so an interstitial click opens a new three-hour window for
        // registerAdClick.
        saveLastAdsClick(value)
        prefs.edit().putLong("LAST_INTERSTITIAL_CLICK", value).apply()
    }

val Context.canLoadAdsConsent: String?
    get() = prefs.getString("CAN_LOAD_ADS_UMP_SUCCESS", "UNKNOWN")

fun chargingType(intent: Intent): String = when (intent.getIntExtra(android.os.BatteryManager.EXTRA_PLUGGED, -1)) {
        android.os.BatteryManager.BATTERY_PLUGGED_AC -> "AC"
        android.os.BatteryManager.BATTERY_PLUGGED_USB -> "USB"
        android.os.BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"
        else -> "Not charging"
    }

/**
 * Uses the default locale and 24-hour time, e.g. "14:05".
 */
val currentTimeText: String get() = SimpleDateFormat("HH:mm").format(Date(System.currentTimeMillis()))

fun View.hide() { visibility = View.GONE }

/**
 * With no stored BAN_TIMESTAMP the default 0 makes this true, so an install that was never banned
 * counts as expired.
 */
val Context.isBanExpired: Boolean get() = System.currentTimeMillis() >= prefs.getLong("BAN_TIMESTAMP", 0)

val Context.hasNotificationPermission:Boolean
    get() = ContextCompat.checkSelfPermission(this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

fun View.hideInvisible() { visibility = View.INVISIBLE }

val Context.isPluggedIn: Boolean get() {
    val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    // Passing a null receiver registers nothing and returns the last sticky battery intent; the !!
    // on the next line relies on it being present.
    val batteryStatus = ContextCompat.registerReceiver(this, null, ifilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    val plugged = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
    // Any of AC, USB or wireless counts as plugged in, and dock counts only on API 33 and later;
    // the default -1 gives false.
    return(plugged == BatteryManager.BATTERY_PLUGGED_AC ||
            plugged == BatteryManager.BATTERY_PLUGGED_USB ||
            plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS ||
            (if (hasApi33()) plugged == BatteryManager.BATTERY_PLUGGED_DOCK else false))
}

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.M)
fun hasApi23(): Boolean {
    return Build.VERSION.SDK_INT >= 23
}

/**
 * Example: a time stamp 9 minutes ago gives false and one exactly 10 minutes ago gives true; a
 * future time stamp gives a negative difference and therefore false.
 */
fun isOlderThanTenMinutes(time: Long): Boolean {
    return System.currentTimeMillis() - time >= TimeUnit.MINUTES.toMillis(10)
}


@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
fun hasApi26(): Boolean {
    return Build.VERSION.SDK_INT >= 26
}


val Context.personalizedState: String?
    get() = prefs.getString("IS_PERSONALIZED", "UNKNOWN")

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
fun hasApi30(): Boolean {
    return Build.VERSION.SDK_INT >= 30
}

fun Context.saveAdsConsentState(value: String) {
    prefs.edit().putString("CAN_LOAD_ADS_UMP_SUCCESS", value).apply()
}

/**
 * Makes one retry on the main looper after 1000 ms; if that also throws, the exception is
 * swallowed and the service stays stopped.
 */
fun startServiceSafely(context: Context, cls: Class<*>?) {
    val intent = Intent(context, cls)
    try {
        context.startService(intent)
    } catch (e: Exception) {
        // Delay retry after short time if first start failed
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            try {
                context.startService(intent)
            } catch (ex: Exception) {
            }
        }, 1000)
    }
}

fun debugLog(string: String) {
    // Intentionally does nothing.
}

/**
 * The job runs only while the device is charging, so ChargerConnectedListener can check for a full
 * charge.
 */
fun Context.scheduleChargerJob(){
    debugLog("schedule Job " + Thread.currentThread().stackTrace[3].methodName)
    val workManager = WorkManager.getInstance(this)
    val constraints  = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
        .setRequiresCharging(true)
        .build()
    // 15 minutes is the shortest period WorkManager allows for periodic work.
    val task = PeriodicWorkRequest.Builder(ChargerConnectedListener::class.java, 15, TimeUnit.MINUTES)
        .setConstraints(constraints)
        .build()
    // KEEP leaves an already enqueued FULL_ALARM_JOB untouched, so repeated calls do not reset its
    // schedule.
    workManager.enqueueUniquePeriodicWork("FULL_ALARM_JOB", ExistingPeriodicWorkPolicy.KEEP, task)
}

fun Context.scheduleLowBatteryJob(){
    val workManager = WorkManager.getInstance(this)
    val constraints  = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
        .setRequiresCharging(false)
        .build()
    val task = PeriodicWorkRequest.Builder(LowBatteryListener::class.java, 15, TimeUnit.MINUTES)
        .setConstraints(constraints)
        .build()
    // Same pattern as the charger job, but without a charging constraint and under its own unique
    // name, so the two jobs never replace each other.
    workManager.enqueueUniquePeriodicWork("LOW_ALARM_JOB", ExistingPeriodicWorkPolicy.KEEP, task)
}

fun Context.saveIsPersonalized(value: String) {
    prefs.edit().putString("IS_PERSONALIZED", value).apply()
}

fun Context.isServiceRunning(serviceClassName: String?): Boolean {
    // getRunningServices is deprecated and since API 26 lists only the caller's own services; the
    // match is on the exact class name, so a null name never matches.
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    @Suppress("DEPRECATION")
    val currentServices = activityManager.getRunningServices(Int.MAX_VALUE)
    for (serviceInfo in currentServices) {
        if (serviceInfo.service.className == serviceClassName) {
            return true
        }
    }
    return false
}

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
fun hasApi33(): Boolean {
    return Build.VERSION.SDK_INT >= 33
}

/**
 * Any exception while building or showing the toast is swallowed, so a failed toast does not crash
 * the caller.
 */
fun Activity.showToast(duration :Int, text: String) {
    try {
        val toast = Toast.makeText(this, text, duration)
        // Before API 30 a default toast exposes its view, so the message TextView can be centred;
        // from API 30 the text is left as the system lays it out.
        if (!hasApi30()) {
            @Suppress("DEPRECATION")
            val v = toast.view
            if (v != null) {
                @Suppress("DEPRECATION")
                val tv = v.findViewById<TextView>(android.R.id.message)
                @Suppress("DEPRECATION")
                tv!!.gravity = Gravity.CENTER
            }
        }
        // Toasts must be shown from a looper thread, so calls from other threads post the show to
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.show()
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.post { toast.show() }
        }
    } catch (e: Exception) {

    }
}

/**
 * Arms two service starts for BatteryTrackingService: an alarm-clock entry at ms and, from API 23,
 * an exact idle-allowed wakeup 300 ms later.
 */
fun scheduleAlarm(context: Context, am: AlarmManager, ms: Long) {
    // Request code 0 keeps this PendingIntent separate from the request-code-1 one below, so
    // neither replaces the other.
    val pendingIntentMain = PendingIntent.getService(context, 0, Intent(context, BatteryTrackingService::class.java), PendingIntent.FLAG_IMMUTABLE)
    am.setAlarmClock(AlarmManager.AlarmClockInfo(ms,pendingIntentMain),pendingIntentMain)
    if (hasApi23()) {
        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, ms + 300,
            PendingIntent.getService(context, 1, Intent(context, BatteryTrackingService::class.java),
            if (hasApi23()) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT))
    }
}

fun Context.saveLastAdsClick(value: Long) {
    prefs.edit().putLong("LAST_ADS_CLICK", value).apply()
}

/**
 * Counts clicks within three hours of the stored LAST_ADS_CLICK, which this function reads but
 * never writes, and returns the current time so the caller can store it.
 */
fun Context.registerAdClick():Long {
    val currentTime = System.currentTimeMillis()

    val lastAds = prefs.getLong("LAST_ADS_CLICK", 0)

    // A window that is three or more hours old restarts the count at 1; a missing LAST_ADS_CLICK
    // (0) always lands here.
    if (currentTime - lastAds >= TimeUnit.HOURS.toMillis(3)) {
        // apply updates the in-memory preferences at once, so the read on the next line sees 0 and
        // stores 1.
        prefs.edit().putLong("ADS_CLICK_COUNTER",0).apply()
        val clickCount = prefs.getLong("ADS_CLICK_COUNTER", 0) + 1
        prefs.edit()
            .putLong("ADS_CLICK_COUNTER", clickCount)
            .apply()
    } else {
        // Example: with the counter at 4 inside the window, this gives 5, which exceeds 4, so the
        // ban branch runs.
        val clickCountFinal = prefs.getLong("ADS_CLICK_COUNTER", 0) + 1
        // The fifth click inside the window sets BAN_TIMESTAMP 24 hours ahead and resets the
        // counter to 0; isBanExpired then stays false until that time passes.
        if (clickCountFinal > 4) {
            val banUntil = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24)
            prefs.edit().putLong("BAN_TIMESTAMP", banUntil).apply()
            prefs.edit().putLong("ADS_CLICK_COUNTER",0).apply() // reset click count
        } else {
            prefs.edit().putLong("ADS_CLICK_COUNTER", clickCountFinal).apply()
        }
    }
    return currentTime
}

/**
 * The names the app's Kotlin and Java callers use. Each calls the top-level function above; the
 * null-check names behave as Kotlin's own Intrinsics.
 */
object BatteryUtils {
    @JvmStatic fun startService(context: Context, cls: Class<*>?) = startServiceSafely(context, cls)
    @JvmStatic fun startServiceDelayed(context: Context, cls: Class<*>?) = context.startServiceDelayed(cls)
    /**
     * Unlike startService, this has no retry or exception handling.
     */
    @JvmStatic fun stopService(context: Context, cls: Class<*>?) { context.stopService(Intent(context, cls)) }
    @JvmStatic fun isServiceRunning(context: Context, serviceClassName: String?) = context.isServiceRunning(serviceClassName)
    @JvmStatic fun scheduleFullAlarmJob(context: Context) = context.scheduleChargerJob()
    @JvmStatic fun scheduleLowAlarmJob(context: Context) { context.scheduleLowBatteryJob() }
    @JvmStatic fun isPluggedIn(context: Context) = context.isPluggedIn
    @JvmStatic fun usesForegroundService() = hasApi26()
    @JvmStatic fun scheduleRestart(context: Context, am: AlarmManager, ms: Long) = scheduleAlarm(context, am, ms)

    /** Re-arms both alarm jobs and, while charging, the tracking service, after the alarms are switched on. */
    @JvmStatic fun rescheduleAlarms(context: Context?) {
        // A null context throws NullPointerException here before any job is scheduled.
        context!!.scheduleChargerJob()
        context.scheduleLowBatteryJob()
        // The tracking service is started only while a charger is connected; otherwise only the
        // two periodic jobs are armed.
        if (context.isPluggedIn) startServiceSafely(context, BatteryTrackingService::class.java)
    }

    /** Called when the main screen stops; there is nothing to do. */
    @JvmStatic fun appClosed(context: Context?) {}

    @JvmStatic fun isAtLeastS() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    @JvmStatic fun isAtLeastOreo() = hasApi26()
    @JvmStatic fun hasLightNavBar() = hasApi26()
    @JvmStatic fun isNotificationSettingsSupported() = hasApi26()
    @JvmStatic fun isAtLeastMarshmallow() = hasApi23()
    @JvmStatic fun hasLightStatusBar() = hasApi23()
    @JvmStatic fun isOptimizationSupported() = hasApi23()
    @JvmStatic fun isAtLeastR() = hasApi30()
    @JvmStatic fun hasInsetsController() = hasApi30()
    @JvmStatic fun isAtLeastTiramisu() = hasApi33()
    @JvmStatic fun requiresNotificationPermission() = hasApi33()
    @JvmStatic fun hasNotificationPermission(context: Context?) = context!!.hasNotificationPermission

    @JvmStatic fun canShowBanner(time: Long) = isOlderThanTenMinutes(time)
    @JvmStatic fun getPreferences(context: Context) = context.prefs
    @JvmStatic fun prefs(context: Context) = context.prefs
    @JvmStatic fun currentTimeString() = currentTimeText
    @JvmStatic fun getHealthText(intent: Intent) = batteryHealthText(intent)
    @JvmStatic fun getChargeStatusText(intent: Intent) = chargingType(intent)

    @JvmStatic fun hideInvisible(view: View) = view.hideInvisible()
    @JvmStatic fun hideView(view: View) = view.hide()
    @JvmStatic fun setVisible(view: View) { view.visibility = View.VISIBLE }
    @JvmStatic fun showView(view: View) = setVisible(view)
    @JvmStatic fun showToast(duration: Int, activity: Activity, text: String) = activity.showToast(duration, text)
    @JvmStatic fun logDebug(string: String) = debugLog(string)
    @JvmStatic fun log(string: String) = debugLog(string)

    @JvmStatic fun registerAdClick(context: Context) = context.registerAdClick()
    @JvmStatic fun saveLastAdsClick(context: Context, value: Long) = context.saveLastAdsClick(value)
    @JvmStatic fun getConsentStatus(context: Context) = context.personalizedState
    @JvmStatic fun setConsentStatus(context: Context, value: String) = context.saveIsPersonalized(value)
    @JvmStatic fun getConsentState(context: Context) = context.canLoadAdsConsent
    @JvmStatic fun setAdsAllowed(context: Context, value: String) = context.saveAdsConsentState(value)

    // Kotlin's null-check and runtime artefacts, as kotlin.jvm.internal.Intrinsics and the stdlib do them.
    @JvmStatic fun checkNotNullParameter(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
    @JvmStatic fun checkNotNull(value: Any?) = Intrinsics.checkNotNull(value)
    @JvmStatic fun checkNotNullExpressionValue(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)
    @JvmStatic fun areEqual(first: Any?, second: Any?) = Intrinsics.areEqual(first, second)
    @JvmStatic fun throwUninitializedPropertyAccessException(name: String) = Intrinsics.throwUninitializedPropertyAccessException(name)
    @JvmStatic fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
    @JvmStatic fun <T> asList(array: Array<T>): List<T> = array.asList()
    /** A coroutine result holds either the value or kotlin.Result.Failure, whose exception is rethrown. */
    @JvmStatic fun throwOnFailure(result: Any?) {
        // The match is by class name and reads the field named exception by reflection; null and
        // any other value pass through without effect.
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure") throw result.javaClass.getField("exception").get(result) as Throwable
    }

    // ads: the network check before any ad or consent request, and the preload arguments.
    /** The same check as MainActivity.showAskConsent: an active network with internet. */
    @JvmStatic fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // From API 29 the active network's capabilities are checked; with no active network, caps
        // is null and the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            return caps != null && caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        // Older versions fall back to the deprecated NetworkInfo.isConnected, where a null network
        // also gives false.
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
    /**
     * Takes the country of the first configured locale, which may be empty when the locale has no
     * region.
     */
    @JvmStatic fun getRegionCode(context: Context): String? = context.resources.configuration.locales[0].country
    /**
     * A null region becomes an empty string before upper-casing, e.g. "us" becomes "US".
     */
    @JvmStatic fun normalizeRegion(region: String?): String = region.orEmpty().uppercase()
    /**
     * Always returns null, so createInitListener also yields null for this config.
     */
    @JvmStatic fun getInitConfig(context: Context): Any? = null
    @JvmStatic fun createInitListener(config: Any?): Any? = config

    // picker: the picker pages' row lists
    @JvmStatic fun submitItems(listener: app.media.RingtoneListAdapter, items: List<Any>) = listener.submit(items)
    @JvmStatic fun setItems(adapter: i8.a_2, items: List<*>) = adapter.set(items)
}
