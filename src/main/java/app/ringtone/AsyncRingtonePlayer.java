/*
 * Runs ringtone commands on a dedicated background thread: the constructor starts a HandlerThread
 * and binds a DispatchingHandler to its looper. enqueueCommand packs a command code and, when a
 * URI is given, the URI, loop flag and stream type into a Message for that handler. The playback
 * object is built lazily through StoreFactory on the first getPlayer() call, and
 * RingtonePlayer.stop throws unless it runs on this handler's looper.
 */
package app.ringtone;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;

import app.coroutines.internal.StoreFactory;

import app.receiver.DispatchingHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AsyncRingtonePlayer {
    public final Context context;
    public final DispatchingHandler handler;
    public final Lazy playerLazy;

    public AsyncRingtonePlayer(Application application) {
        Intrinsics.checkNotNullParameter(application, "mContext");
        this.context = application;
        HandlerThread handlerThread = new HandlerThread("ringtone-player");
        handlerThread.start();
        this.handler = new DispatchingHandler(this, handlerThread.getLooper(), 4);
        this.playerLazy = LazyKt.lazy(new StoreFactory(this, 5));
    }

    public final RingtonePlayback getPlayer() {
        return (RingtonePlayback) this.playerLazy.getValue();
    }

    public final void enqueueCommand(int command, Uri uri, boolean loop, int streamType) {
        // Locking on this makes obtaining, filling and sending one message a single step for
        // concurrent callers.
        synchronized (this) {
            Message obtainMessage = this.handler.obtainMessage(command);
            Intrinsics.checkNotNullExpressionValue(obtainMessage, "obtainMessage(...)");
            // A null URI sends the bare command code with no data bundle, as RingtonePlayer does
            // on focus loss.
            if (uri != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("RINGTONE_URI_KEY", uri);
                bundle.putBoolean("LOOP", loop);
                bundle.putInt("STREAM_TYPE", streamType);
                obtainMessage.setData(bundle);
            }
            this.handler.sendMessage(obtainMessage);
        }
    }
}
