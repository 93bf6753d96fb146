/*
 * A two-method contract: play may throw IOException, and stop needs a Context.
 */
package app.ringtone;

import android.content.Context;

import java.io.IOException;

/** The preview player that AsyncRingtonePlayer drives on its own thread. */
public interface RingtonePlayback {
    void play() throws IOException;

    void stop(Context context);
}
