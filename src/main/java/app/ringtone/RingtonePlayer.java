/*
 * Plays a ringtone through a MediaPlayer configured from its public fields (stream type, looping,
 * audio attributes and manager), requesting transient audio focus before starting and abandoning
 * it on stop. play() does nothing when the target stream's volume is zero, and adds a completion
 * listener only for non-looping playback so a single play ends itself. stop() must run on the
 * async player's handler thread; it clears the URI, releases the MediaPlayer and gives up focus.
 * Losing focus posts command 2 to the async player's handler instead of acting in place.
 */
package app.ringtone;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class RingtonePlayer implements RingtonePlayback, AudioManager.OnAudioFocusChangeListener {
    public final AsyncRingtonePlayer asyncPlayer;
    /**
     * On API 26 and later with an audio manager present, play() throws if this is null.
     */
    public AudioAttributes audioAttributes;
    public AudioManager audioManager;
    public boolean looping;
    public MediaPlayer mediaPlayer;
    /**
     * play() never reads this, so the MediaPlayer must already have a data source before play()
     * calls prepare().
     */
    public Uri ringtoneUri;
    public int streamType;

    public RingtonePlayer(AsyncRingtonePlayer asyncRingtonePlayer) {
        this.asyncPlayer = asyncRingtonePlayer;
    }

    public final void play() throws IOException {
        AudioManager audioManager = this.audioManager;
        // Nothing to play when the target stream is muted
        if (audioManager != null && audioManager.getStreamVolume(this.streamType) == 0) {
            return;
        }
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // Attributes are applied before prepare(), since MediaPlayer takes them into effect
            // only when set before preparing.
            mediaPlayer.setAudioAttributes(this.audioAttributes);
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setLooping(this.looping);
            // A looping player never completes, so the listener that calls stop() is added only
            // when looping is false.
            if (!this.looping) {
                mediaPlayer2.setOnCompletionListener(new RingtoneCompletionListener(this, this.asyncPlayer));
            }
            // prepare() blocks and may throw IOException, which reaches the caller before any
            // focus request.
            mediaPlayer2.prepare();
            if (Build.VERSION.SDK_INT >= 26) {
                AudioManager audioManager2 = this.audioManager;
                if (audioManager2 != null) {
                    AudioAttributes audioAttributes = this.audioAttributes;
                    Intrinsics.checkNotNull(audioAttributes);
                    AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setOnAudioFocusChangeListener(this)
                            .setAudioAttributes(audioAttributes).build();
                    Intrinsics.checkNotNullExpressionValue(request, "build(...)");
                    audioManager2.requestAudioFocus(request);
                }
            } else {
                AudioManager audioManager2 = this.audioManager;
                if (audioManager2 != null) {
                    // 2 is AUDIOFOCUS_GAIN_TRANSIENT, the same focus type the API 26 branch
                    // requests.
                    audioManager2.requestAudioFocus(this, this.streamType, 2);
                }
            }
            mediaPlayer2.start();
        }
    }

    public final void stop(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AsyncRingtonePlayer asyncRingtonePlayer = this.asyncPlayer;
        asyncRingtonePlayer.getClass();
        // Compares the current thread's looper with the handler's; any other thread falls through
        // to the IllegalStateException at the end.
        if (Intrinsics.areEqual(Looper.myLooper(), asyncRingtonePlayer.handler.getLooper())) {
            this.ringtoneUri = null;
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                // A released MediaPlayer cannot be reused, so the field is nulled; a later play()
                // with a null player does nothing.
                mediaPlayer.stop();
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                }
                this.mediaPlayer = null;
            }
            // On API 26 and later, a request built the same way as in play() is abandoned.
            // If the attributes or the audio manager are null, this step is skipped.
            if (Build.VERSION.SDK_INT >= 26) {
                AudioAttributes audioAttributes = this.audioAttributes;
                if (audioAttributes != null) {
                    AudioManager audioManager = this.audioManager;
                    if (audioManager != null) {
                        AudioFocusRequest build = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setOnAudioFocusChangeListener(this)
                                .setAudioAttributes(audioAttributes).build();
                        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                        audioManager.abandonAudioFocusRequest(build);
                        return;
                    }
                    return;
                }
                return;
            }
            AudioManager audioManager2 = this.audioManager;
            if (audioManager2 != null) {
                // Before API 26 focus is released by listener, the same this passed to
                // requestAudioFocus in play().
                audioManager2.abandonAudioFocus(this);
                return;
            }
            return;
        }
        throw new IllegalStateException("Must be on the AsyncRingtonePlayer thread!".toString());
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int focusChange) {
        // -1 is AUDIOFOCUS_LOSS and -3 AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK; transient loss (-2) and
        // focus gains are ignored.
        if (focusChange == -3 || focusChange == -1) {
            // Posted rather than calling stop() directly, because stop() throws unless it runs on
            // the handler thread.
            this.asyncPlayer.enqueueCommand(2, null, false, 0);
        }
    }
}
