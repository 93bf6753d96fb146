/*
 * Serves as one Kotlin Function1 whose behaviour is chosen by arity. Arities 0 to 2 treat the
 * argument as a cancellation cause: 0 notifies a handler, closes an actor's channel and passes
 * queued elements to a callback until a receive yields nothing; 1 acts only when handler is not
 * the k9.c_2.l symbol; 2 reports an undelivered element to a coroutine context. Any other arity
 * treats the argument as a list of ringtones, fills a picker adapter and reselects items whose ids
 * were saved in a Bundle. The three Object fields mean different things per arity and are cast
 * where used.
 */
package app.coroutines.internal;

import android.os.BaseBundle;
import android.os.Bundle;

import app.battery.util.BatteryUtils;
import app.ringtone.Ringtone;

import com.google.android.gms.internal.ads.yr0;

import i9.q1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.UndeliveredElementException;

import picker.MusicPickerEmptyAdapterItem;
import picker.MusicPickerLoadedAdapterItem;

public final class CancellationHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke and handleCancellation; the Lambda arity passed to super is
     * always 1, independent of this value.
     */
    public final int arity;
    /**
     * Arity 0: a Function1 given the cause; arity 2: the undelivered-element callback; other
     * arities: the i8.a_2 adapter to fill.
     */
    public final Object handler;
    /**
     * Arity 0: the l2.h_2 actor owning the channel; arity 1: the k9.a_2 channel; arity 2: the
     * element to report; other arities: the h8.e_2 adapter used to reach the selection extension.
     */
    public final Object state;
    /**
     * Arity 0: a Function2 receiving each drained element with the cause; arity 2: the
     * CoroutineContext for errors; other arities: a saved-state Bundle, possibly null.
     */
    public final Object owner;

    public CancellationHandler(Object handler, Object state, Object owner, int arity) {
        super(1);
        this.arity = arity;
        this.handler = handler;
        this.state = state;
        this.owner = owner;
    }

    /**
     * Runs the cancellation branch for this arity; invoke sends arities 0, 1 and 2 here, so the
     * default case serves arity 2.
     */
    public final void handleCancellation(Throwable cause) {
        int arity = this.arity;
        Object state = this.state;
        Object owner = this.owner;
        Object handler = this.handler;
        switch (arity) {
            // The handler is told of the cause first, before the channel is closed and drained.
            case 0:
                {
                    ((Function1) handler).invoke(cause);
                    l2.h_2 actor = (l2.h_2) state;
                    k9.a_2 channel = (k9.a_2) (k9.d_2) actor.c;
                    channel.getClass();
                    Symbol closeMarker = k9.c_2.r;
                    int closed;
                    // Record the close cause unless another one was already stored
                    while (true) {
                        AtomicReferenceFieldUpdater closeCauseUpdater = k9.a_2.j;
                        // The swap only wins while the field still holds closeMarker, so a cause
                        // set earlier by another caller is kept and closed stays 0.
                        if (closeCauseUpdater.compareAndSet(channel, closeMarker, cause)) {
                            closed = 1;
                            break;
                        }
                        // If the swap lost but the marker is still there, the loop retries; once
                        // the field holds something else, this call did not close the channel.
                        if (closeCauseUpdater.get(channel) != closeMarker) {
                            closed = 0;
                            break;
                        }
                    }
                    // Move the channel state bits (top four bits of the counter) to closed
                    AtomicLongFieldUpdater sendersUpdater;
                    long current;
                    long counter;
                    int status;
                    // The compareAndSet in the while condition retries when another thread changed
                    // the counter between the read and the swap.
                    do {
                        sendersUpdater = k9.a_2.c;
                        current = sendersUpdater.get(channel);
                        // Status 0 becomes 2 and status 1 becomes 3, keeping the low 60-bit
                        // counter; for example 0x0000000000000005 becomes 0x2000000000000005. A
                        // status of 2 or more is left as it is.
                        int currentStatus = (int) (current >> 60);
                        if (currentStatus != 0) {
                            if (currentStatus != 1) {
                                break;
                            }
                            counter = current & 0xfffffffffffffffL;
                            status = 3;
                        } else {
                            counter = current & 0xfffffffffffffffL;
                            status = 2;
                        }
                    } while (!sendersUpdater.compareAndSet(channel, current, ((long) status << 60) + counter));
                    channel.f();
                    // Only the call that stored the cause runs the close handler.
                    if (closed != 0) {
                        installHandler: while (true) {
                            AtomicReferenceFieldUpdater handlerUpdater = k9.a_2.k;
                            Object closeHandler = handlerUpdater.get(channel);
                            // An empty slot gets marker p and an installed handler gets q, so the
                            // installed handler is swapped out and run once, here.
                            Symbol marker = closeHandler == null ? k9.c_2.p : k9.c_2.q;
                            // When the slot changes before the swap succeeds, this inner loop ends
                            // and the outer one reads the slot again, picking the marker anew.
                            do {
                                if (handlerUpdater.compareAndSet(channel, closeHandler, marker)) {
                                    if (closeHandler == null) {
                                        break installHandler;
                                    }
                                    // The handler receives the cause read back from the field,
                                    // which this call stored above.
                                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(closeHandler, 1);
                                    ((Function1) closeHandler).invoke((Throwable) k9.a_2.j.get(channel));
                                    break installHandler;
                                }
                            } while (handlerUpdater.get(channel) == closeHandler);
                        }
                    }
                    // Drain the remaining elements and hand each one to the undelivered callback
                    Unit received;
                    do {
                        k9.a_2 queue = (k9.a_2) (k9.d_2) actor.c;
                        queue.getClass();
                        AtomicLongFieldUpdater receiversUpdater = k9.a_2.d;
                        long receivers = receiversUpdater.get(queue);
                        long senders = k9.a_2.c.get(queue);
                        Object element;
                        tryReceive: {
                            // Once m reports the channel closed for this sender count, the result
                            // wraps the stored close cause.
                            if (queue.m(senders, true)) {
                                Throwable closeCause = (Throwable) k9.a_2.j.get(queue);
                                element = new k9.e_2(closeCause);
                            } else {
                                k9.f_2 failed = k9.g_2.a;
                                // A receiver count not below the sender counter means nothing is
                                // queued, so the receive fails at once.
                                if (receivers < (senders & 0xfffffffffffffffL)) {
                                    Symbol waiter = k9.c_2.k;
                                    k9.h_2 segment = (k9.h_2) k9.a_2.h.get(queue);
                                    while (!queue.m(k9.a_2.c.get(queue), true)) {
                                        // Each pass claims a new receive index; the loop stops as
                                        // soon as the channel reports closed.
                                        long index = receiversUpdater.getAndIncrement(queue);
                                        long segmentSize = k9.c_2.b;
                                        long segmentId = index / segmentSize;
                                        // The index splits into segmentId = index / b and slot =
                                        // index % b; were b 4, index 9 would give segment 2, slot
                                        // 1.
                                        int position = (int) (index % segmentSize);
                                        k9.h_2 target;
                                        if (segment.c != segmentId) {
                                            // A null from i means the segment could not be
                                            // reached, so another index is claimed.
                                            target = queue.i(segmentId, segment);
                                            if (target == null) {
                                                continue;
                                            }
                                        } else {
                                            target = segment;
                                        }
                                        element = queue.t(target, position, index, waiter);
                                        // The m result ends the attempt as a failed receive after
                                        // v and h run on the slot.
                                        if (element == k9.c_2.m) {
                                            q1_2 suspended;
                                            if ((Object) waiter instanceof q1_2) {
                                                suspended = (q1_2) (Object) waiter;
                                            } else {
                                                suspended = null;
                                            }
                                            if (suspended != null) {
                                                suspended.a(target, position);
                                            }
                                            queue.v(index);
                                            target.h();
                                            element = failed;
                                            break tryReceive;
                                        }
                                        // Result o means this slot held nothing to take, so the
                                        // loop moves on; n is treated as an impossible state.
                                        if (element != k9.c_2.o) {
                                            if (element == k9.c_2.n) {
                                                throw new IllegalStateException("unexpected".toString());
                                            }
                                            // Any other result is the element itself.
                                            target.a();
                                            break tryReceive;
                                        }
                                        if (index < queue.k()) {
                                            target.a();
                                        }
                                        // The next pass starts its segment lookup from the one
                                        // just used.
                                        segment = target;
                                    }
                                    Throwable closeCause = (Throwable) k9.a_2.j.get(queue);
                                    element = new k9.e_2(closeCause);
                                } else {
                                    element = failed;
                                }
                            }
                        }
                        // A k9.f_2 result, such as the failed value, counts as nothing received
                        // and stops the drain loop.
                        if (element instanceof k9.f_2) {
                            element = null;
                        }
                        // Each received element goes to the owner callback with the same cause,
                        // and the loop then tries to receive again.
                        if (element == null) {
                            received = null;
                        } else {
                            ((Function2) owner).invoke(element, cause);
                            received = Unit.INSTANCE;
                        }
                    } while (received != null);
                    return;
                }
            case 1:
                // When handler is the k9.c_2.l symbol this branch just returns.
                if (handler != k9.c_2.l) {
                    Function1 onUndeliveredElement = ((k9.a_2) state).b;
                    yr0.v(owner);
                    throw null;
                }
                return;
            default:
                {
                    // Passes state to the undelivered-element callback; a returned exception goes
                    // to the context's coroutine exception handler instead of being thrown.
                    Function1 onUndelivered = (Function1) handler;
                    CoroutineContext context = (CoroutineContext) owner;
                    UndeliveredElementException exception = OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndelivered, state, null);
                    if (exception != null) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
                    }
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        // Arities 0 to 2 treat p1 as a Throwable; any other arity treats it as a List of Ringtone.
        switch (this.arity) {
            case 0:
                handleCancellation((Throwable) p1);
                return unit;
            case 1:
                handleCancellation((Throwable) p1);
                return unit;
            case 2:
                handleCancellation((Throwable) p1);
                return unit;
            default:
                {
                    List songs = (List) p1;
                    BatteryUtils.checkNotNull(songs);
                    // hasSongs decides between loaded rows and a single
                    // MusicPickerEmptyAdapterItem placeholder.
                    boolean hasSongs = !((Collection) songs).isEmpty();
                    Object handler = this.handler;
                    if (hasSongs) {
                        i8.a_2 itemAdapter = (i8.a_2) handler;
                        Iterable songItems = (Iterable) songs;
                        // Capacity comes from collectionSizeOrDefault, here the list size.
                        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(songItems, 10));
                        for (Ringtone ringtone : (Iterable<Ringtone>) songItems) {
                            items.add(new MusicPickerLoadedAdapterItem(ringtone, 0));
                        }
                        BatteryUtils.setItems(itemAdapter, items);
                        // Selections are restored only after setItems, so saved ids are matched
                        // against the new rows.
                        m8.a_2 selectExtension = x5.c_2.t((h8.e_2) this.state);
                        // The Bundle is null when there is no saved state, and then no selection
                        // is restored.
                        BaseBundle savedInstanceState = (Bundle) this.owner;
                        if (savedInstanceState != null) {
                            // The key is the literal concatenation bundle_selectionsselection.
                            long[] selections = savedInstanceState.getLongArray("bundle_selections".concat("selection"));
                            if (selections != null) {
                                // For each saved id, positions 0 to d-1 are scanned and the first
                                // item whose b() equals the id is selected; saved id 7 with items
                                // of ids 3, 7, 7 selects only position 1.
                                for (long id : selections) {
                                    h8.e_2 fastAdapter = selectExtension.f;
                                    int size = fastAdapter.d;
                                    for (int i = 0; i < size; i++) {
                                        // Positions whose lookup gives no item or no adapter are
                                        // skipped.
                                        d0.d_2 info = fastAdapter.d(i);
                                        h8.i_2 item = (h8.i_2) info.c;
                                        if (item != null) {
                                            h8.f_2 adapter = (h8.f_2) info.b;
                                            if (adapter != null) {
                                                int selectionChanged;
                                                if (item.b() == id) {
                                                    selectExtension.c(adapter, item, i, false, true);
                                                    selectionChanged = 1;
                                                } else {
                                                    selectionChanged = 0;
                                                }
                                                if (selectionChanged != 0) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        BatteryUtils.setItems((i8.a_2) handler, BatteryUtils.listOf(new MusicPickerEmptyAdapterItem()));
                    }
                    return unit;
                }
        }
    }
}
