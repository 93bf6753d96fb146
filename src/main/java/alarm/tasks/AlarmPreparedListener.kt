package alarm.tasks

import android.app.Service
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Vibrator
import app.common.ui.AppHelpers
import com.applovin.exoplayer2.b.AlarmTick
import com.qualedex.battery.charge.alarm.service.AlarmService
import com.qualedex.battery.charge.alarm.service.LowAlarmService
import kotlin.math.min

/**
 * from selects the service type: 0 requires an AlarmService, any other value a LowAlarmService. A
 * mismatch throws ClassCastException.
 */
class AlarmPreparedListener(
    val mService: Service,
    val muteSound: Boolean,
    val from: Int
) : MediaPlayer.OnPreparedListener {

    @Suppress("DEPRECATION")
    override fun onPrepared(mediaPlayer: MediaPlayer) {

        when (from) {

            0 -> {
                with(mService as AlarmService) {
                    val audioDuration = mediaPlayer.duration
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    val startTime = System.currentTimeMillis()
                    val timeout = AppHelpers.getAlarmTimeout(this)
                    // A null timeout throws NullPointerException and a non-numeric one throws
                    // NumberFormatException. -1 means no timeout limit.
                    val timeoutL: Long =
                        java.lang.Long.parseLong(timeout!!)

                    // Limit the alarm to the sound's length and to the configured timeout
                    if (audioDuration < 2000 && !muteSound) {
                        // Sounds under 2000 ms play without fade-in.
                        fadeIn = false
                    }
                    if (fadeIn) {
                        // A 45000 ms clip sets duration to 45000; clips of 60000 ms or more leave
                        // duration unchanged.
                        if (audioDuration in 1999..59999 && !muteSound) {
                            alarmDuration = audioDuration.toLong()
                        }
                        if (timeoutL != -1L && timeoutL < 60000L) {
                            // A timeout under 60 s caps the fade, e.g. 30000 with duration 45000
                            // gives 30000.
                            alarmDuration = min(timeoutL, alarmDuration)
                        }
                    }
                    // Handler() binds to the calling thread's Looper and throws if that thread has
                    // none.
                    handler = Handler()
                    alarmRunnable = AlarmTick(startTime, this, vibrator, timeoutL, 2)
                    // The runnable is queued before playback starts.
                    handler!!.post(alarmRunnable)
                    mediaPlayer.start()
                }
            }

            else -> {
                with(mService as LowAlarmService) {
                    val audioDuration = mediaPlayer.duration
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    val startTime = System.currentTimeMillis()
                    val timeout = AppHelpers.getAlarmTimeout(this)
                    val timeoutL: Long =
                        java.lang.Long.parseLong(timeout!!)

                    // Limit the alarm to the sound's length and to the configured timeout
                    if (audioDuration < 2000 && !muteSound) {
                        fadeIn = false
                    }
                    if (fadeIn) {
                        if (audioDuration in 1999..59999 && !muteSound) {
                            alarmDuration = audioDuration.toLong()
                        }
                        if (timeoutL != -1L && timeoutL < 60000L) {
                            alarmDuration = min(timeoutL, alarmDuration)
                        }
                    }
                    handler = Handler()
                    alarmRunnable = AlarmTick(startTime, this, vibrator, timeoutL, 3)
                    handler!!.post(alarmRunnable)
                    mediaPlayer.start()
                }
            }
        }
    }
}
