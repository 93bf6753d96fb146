/*
 * Holds two objects and an int for two callbacks. b asks the EventStore's scheduler to schedule
 * the target with the int plus one, and invoke forwards everything to a_2.e0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab;

import scheduling.EventStore;
import scheduling.UploadScheduler;

import sync.GuardedWork;

import transport.UploadTarget;

public final class k_2 implements com.applovin.exoplayer2.l.p_2.a_2, GuardedWork {

    public final Object b;
    public final Object c;
    public final int a;

    public k_2(b_2.a_2 eventTime, int index, Object value) {
        this.b = eventTime;
        this.c = value;
        this.a = index;
    }

    @Override
    public final Object b() {
        ((UploadScheduler) ((EventStore) this.b).scheduler).schedule((UploadTarget) this.c, this.a + 1, false);
        return null;
    }

    @Override
    public final void invoke(Object event) {
        a_2.e0((b_2.a_2) this.b, (ab) this.c, this.a, (b_2) event);
    }
}
