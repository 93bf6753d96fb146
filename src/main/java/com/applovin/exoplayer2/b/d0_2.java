/*
 * Runs one of three deferred actions, chosen by a selector fixed at construction. Selector 0
 * delivers a boolean to an audio event dispatcher, selector 1 hands its object and flag to another
 * class's static method, and any other selector refreshes an installation entry. The refresh path
 * reads the stored entry under a shared lock, then registers the installation or refreshes its
 * token outside that lock. It then saves and caches the result and reports success or failure back
 * to the manager.
 */
package com.applovin.exoplayer2.b;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallationsException;

import core.AppInstance;
import installation.InstallationManager;
import installation.TokenUtils;
import persistence.InstallationEntry;
import persistence.RegistrationStatus;
import sync.WaveHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Immutable: the target object and flag are captured when the task is built and read once when it
 * runs.
 */
public final class d0_2 implements Runnable
{
    public final int a;
    public final Object c;
    public final boolean b;

    public d0_2(int a, Object c, boolean b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }

    @Override
    public final void run() {
        // The selector decides how c is cast, so the object passed in must match the selector or
        // the cast throws ClassCastException.
        switch (this.a) {
            case 0:
                // Goes through the dispatcher's static entry point, which ends in the listener's
                // A(enabled) call.
                g_2.a_2.c((g_2.a_2)this.c, this.b);
                return;
            case 1:
                com.applovin.impl.sdk.a.g_2.w((com.applovin.impl.sdk.a.g_2)this.c, this.b);
                return;
            default: {
                final InstallationManager manager = (InstallationManager)this.c;
                final boolean forceRefresh = this.b;
                final Object lock = InstallationManager.lock;
                InstallationEntry entry;
                // The static lock serialises reads between threads of this process, and the helper
                // taken inside it is acquired with the app context; it is released in finally even
                // if readEntry throws.
                synchronized (lock) {
                    final AppInstance app = manager.app;
                    app.ensureActive();
                    final WaveHelper processLock = WaveHelper.acquire(app.context);
                    try {
                        entry = manager.store.readEntry();
                    }
                    finally {
                        if (processLock != null) {
                            processLock.release();
                        }
                    }
                }
                RegistrationStatus errorStatus;
                InstallationEntry updated;
                try {
                    errorStatus = RegistrationStatus.REGISTER_ERROR;
                    final RegistrationStatus status = entry.status;
                    // Entries that never registered, or whose registration failed, are registered
                    // anew; every other status goes to a token refresh unless the early return
                    // below applies.
                    if (status == errorStatus || status == RegistrationStatus.UNREGISTERED) {
                        updated = manager.registerInstallation(entry);
                    }
                    else {
                        // A forced refresh skips the validity check, and so does an empty token.
                        if (!forceRefresh) {
                            if (!TextUtils.isEmpty(entry.authToken)) {
                                // Expiry time in seconds; e.g. created at 1000 with expiresIn 3600
                                // gives 4600, so at a current time of 4000 the task returns early
                                // only while the buffer is 600 or less.
                                final long expiresAt = entry.tokenCreatedAt + entry.expiresIn;
                                final TimeUnit unit = TimeUnit.MILLISECONDS;
                                // token is still valid, nothing to refresh
                                if (expiresAt >= unit.toSeconds(System.currentTimeMillis()) + TokenUtils.EXPIRY_BUFFER) {
                                    return;
                                }
                            }
                        }
                        updated = manager.refreshAuthToken(entry);
                    }
                }
                catch (FirebaseInstallationsException e) {
                    // When the register or refresh call fails, nothing is saved, so the stored
                    // entry stays as it was read.
                    manager.notifyFailure();
                    return;
                }
                // The new entry is saved first, then the cached copy is switched from the old
                // entry to the new one.
                manager.saveEntry(updated);
                manager.updateCachedEntry(entry, updated);
                final RegistrationStatus registered = RegistrationStatus.REGISTERED;
                // Only a fully registered entry updates the stored installation ID.
                if (updated.status == registered) {
                    manager.updateId(updated.id);
                }
                final RegistrationStatus status = updated.status;
                if (status == errorStatus) {
                    new FirebaseInstallationsException();
                    manager.notifyFailure();
                }
                else if (status != RegistrationStatus.NOT_GENERATED && status != RegistrationStatus.ATTEMPT_MIGRATION) {
                    manager.notifyStateReached(updated);
                }
                else {
                    // Not generated and attempt migration mean the ID was not validated, so this
                    // case is reported as a failure too.
                    new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.");
                    manager.notifyFailure();
                }
                return;
            }
        }
    }
}
