/*
 * Handles messages on the looper it was given, but only kind 4 does anything; it treats the owner
 * as an AsyncRingtonePlayer. Every message first stops the current RingtonePlayer, so a play
 * replaces whatever sounded before. Any what other than 1, not just 2, ends right after that stop.
 * For a play, the bundle's uri, LOOP flag and STREAM_TYPE are copied onto the player, along with a
 * fresh AudioManager, AudioAttributes and MediaPlayer, before play is called.
 */
package app.receiver;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ringtone.AsyncRingtonePlayer;
import app.ringtone.RingtoneErrorListener;
import app.ringtone.RingtonePlayer;

/**
 * A handler whose messages are handled according to kind. Kind 4 runs an AsyncRingtonePlayer's
 * commands on its thread: 1 plays the uri in the message data (stopping what played before), 2
 * stops.
 */
public final class DispatchingHandler extends Handler {
    public final Object owner;
    public final int kind;

    public DispatchingHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages sent to an instance of any other kind are dropped.
        if (kind != 4) {
            return;
        }
        AsyncRingtonePlayer asyncPlayer = (AsyncRingtonePlayer) owner;
        Context context = asyncPlayer.context;
        RingtonePlayer player = (RingtonePlayer) asyncPlayer.getPlayer();
        // The stop runs before what is checked, so it happens for every command.
        player.stop(context);
        Bundle data = msg.getData();
        Uri uri = data.getParcelable("RINGTONE_URI_KEY");
        if (msg.what != 1) {
            return;
        }
        // Bundle.getInt returns 0 when STREAM_TYPE is absent.
        int streamType = data.getInt("STREAM_TYPE");
        player.ringtoneUri = uri;
        player.looping = data.getBoolean("LOOP");
        player.streamType = streamType;
        player.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // setLegacyStreamType derives usage attributes from the stream type, such as
        // AudioManager.STREAM_ALARM sent by preview.
        player.audioAttributes = new AudioAttributes.Builder().setLegacyStreamType(streamType).build();
        // Each play gets a new MediaPlayer, and its error listener is given the player and the
        // context.
        MediaPlayer mediaPlayer = new MediaPlayer();
        player.mediaPlayer = mediaPlayer;
        mediaPlayer.setOnErrorListener(new RingtoneErrorListener(player, context));
        try {
            // setDataSource can throw for an unreadable uri, and play may throw IOException; both
            // end in the catch below.
            mediaPlayer.setDataSource(context, uri);
            player.play();
        } catch (Exception e) {
            // A sound that cannot be played is not previewed.
            player.stop(context);
        }
    }
}
