/*
 * When the media player has prepared its sound, this listener sets up and starts the alarm on the
 * service that owns it. `from` selects the service: 0 casts it to AlarmService and any other value
 * to LowAlarmService. Both branches then run the same steps on that service's own fields. They
 * read the configured timeout, adjust `fadeIn` and `alarmDuration`, post an AlarmTick on a new
 * Handler, and start playback.
 */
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

class AlarmPreparedListener(
    val service: Service,
    val repeatAlarm: Boolean,
    val from: Int
) : MediaPlayer.OnPreparedListener {

    @Suppress("DEPRECATION")
    override fun onPrepared(mediaPlayer: MediaPlayer) {

        // A `from` value that does not match the service's real class fails the cast with
        // ClassCastException.
        when (from) {

            0 -> {
                with(service as AlarmService) {
                    val audioDuration = mediaPlayer.duration
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    val startTime = System.currentTimeMillis()
                    // A null timeout throws at `!!`, and non-numeric text throws
                    // NumberFormatException from parseLong.
                    val timeout = AppHelpers.getAlarmTimeout(this)
                    val timeoutMillis: Long =
                        java.lang.Long.parseLong(timeout!!)

                    // Limit the alarm to the sound's length and to the configured timeout
                    if (audioDuration < 2000 && !repeatAlarm) {
                        // Non-repeating sounds shorter than 2000 ms turn fade-in off, which also
                        // skips the duration caps below.
                        fadeIn = false
                    }
                    if (fadeIn) {
                        // Since shorter sounds already disabled fade-in, this effectively covers
                        // 2000..59999 ms. For example, a 30000 ms sound that does not repeat sets
                        // `alarmDuration` to 30000.
                        if (audioDuration in 1999..59999 && !repeatAlarm) {
                            alarmDuration = audioDuration.toLong()
                        }
                        // A value of -1, or any timeout of a minute or more, leaves
                        // `alarmDuration` as it is. For example, a 20000 ms timeout with a 30000
                        // ms duration gives 20000.
                        if (timeoutMillis != -1L && timeoutMillis < 60000L) {
                            alarmDuration = min(timeoutMillis, alarmDuration)
                        }
                    }
                    // The no-argument Handler binds to the current thread's Looper; this
                    // deprecated constructor is why DEPRECATION is suppressed.
                    handler = Handler()
                    // The last argument is 2 here and 3 in the LowAlarmService branch.
                    alarmRunnable = AlarmTick(startTime, this, vibrator, timeoutMillis, 2)
                    handler!!.post(alarmRunnable)
                    mediaPlayer.start()
                }
            }

            else -> {
                // This branch repeats the steps above against LowAlarmService's fields and passes
                // 3 to AlarmTick.
                with(service as LowAlarmService) {
                    val audioDuration = mediaPlayer.duration
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    val startTime = System.currentTimeMillis()
                    val timeout = AppHelpers.getAlarmTimeout(this)
                    val timeoutMillis: Long =
                        java.lang.Long.parseLong(timeout!!)

                    // Limit the alarm to the sound's length and to the configured timeout
                    if (audioDuration < 2000 && !repeatAlarm) {
                        fadeIn = false
                    }
                    if (fadeIn) {
                        if (audioDuration in 1999..59999 && !repeatAlarm) {
                            alarmDuration = audioDuration.toLong()
                        }
                        if (timeoutMillis != -1L && timeoutMillis < 60000L) {
                            alarmDuration = min(timeoutMillis, alarmDuration)
                        }
                    }
                    handler = Handler()
                    alarmRunnable = AlarmTick(startTime, this, vibrator, timeoutMillis, 3)
                    handler!!.post(alarmRunnable)
                    mediaPlayer.start()
                }
            }
        }
    }
}
