/*
 * Creates one of four per-application objects chosen by kind: 0 gives MusicPickerRepository, 1
 * AppContextHolder, 2 AsyncRingtonePlayer and any other value CacheHolder, each built from the
 * stored Application.
 */
package app.media;

import android.app.Application;

import app.ringtone.AppContextHolder;
import app.ringtone.CacheHolder;
import app.ringtone.MusicPickerRepository;
import app.ringtone.AsyncRingtonePlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaViewModelFactory extends Lambda implements Function0 {
    public final int kind;
    public final Application application;

    public MediaViewModelFactory(Application application, int kind) {
        super(0);
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Application application = this.application;
        switch (kind) {
            case 0:
                return new MusicPickerRepository(application);
            case 1:
                return new AppContextHolder(application);
            case 2:
                return new AsyncRingtonePlayer(application);
            // An unlisted kind, negative values included, falls through to CacheHolder rather than
            // failing.
            default:
                return new CacheHolder(application);
        }
    }
}
