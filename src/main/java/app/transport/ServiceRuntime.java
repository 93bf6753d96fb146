/*
 * Holds the clocks, scheduler and event store behind a single lazily built component. initialize()
 * must run before getInstance(), which otherwise throws IllegalStateException; getInstance()
 * returns whatever the component's runtimeProvider yields. createTransport() packs a backend's
 * endpoint and token into a TransportContext and wraps it with the supported encodings in a
 * BackendTransportFactory.
 */
package app.transport;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

import app.receiver.ContextBuilder;
import backend.Backend;
import encoding.Encoding;
import scheduling.Scheduler;
import store.EventStore;
import store.WorkInitializer;
import time.Clock;
import work.ComponentBuilder;

public final class ServiceRuntime implements TransportInternal {
    /**
     * Volatile, so the unlocked null check in initialize() sees a fully built component published
     * by another thread.
     */
    public static volatile RuntimeComponent component;

    public final Clock wallClock;
    public final Clock monotonicClock;
    public final Scheduler scheduler;
    public final EventStore eventStore;

    public ServiceRuntime(
        Clock wallClock,
        Clock monotonicClock,
        Scheduler scheduler,
        EventStore eventStore,
        WorkInitializer uploader) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        // The constructor queues a task on the uploader's executor, so building the runtime also
        // schedules that work.
        uploader.executor.execute(new androidx.activity.DeferredAction(uploader, 20));
    }

    public static ServiceRuntime getInstance() {
        RuntimeComponent localComponent = component;
        if (localComponent == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return (ServiceRuntime) localComponent.runtimeProvider.get();
    }


    /**
     * Builds the runtime component once; later calls do nothing.
     *
     * @param applicationContext context handed to the component builder
     */
    public static void initialize(Context applicationContext) {
        // Double-checked locking: the second check under the lock stops two threads that both saw
        // null from each building a component.
        if (component == null) {
            synchronized (ServiceRuntime.class) {
                if (component == null) {
                    ComponentBuilder builder = new ComponentBuilder();
                    builder.context = applicationContext;
                    component = builder.build();
                }
            }
        }
    }

    public final BackendTransportFactory createTransport(Backend backend) {
        Set<Encoding> set;
        // An EncodedBackend gets the shared supported encodings; any other backend gets only
        // "proto".
        if (backend instanceof EncodedBackend) {
            set = Collections.unmodifiableSet(Backend.SUPPORTED_ENCODINGS);
        } else {
            Encoding e = new Encoding("proto");
            set = Collections.singleton(e);
        }
        ContextBuilder builder = TransportContext.builder();
        builder.setBackendName("cct");
        String endpoint = backend.endpoint;
        String token = backend.token;
        // Both backend values are packed into the context extras as one UTF-8 string
        builder.extras = token == null && endpoint == null ? null
                : String.format("%s%s%s%s", "1$", endpoint, "\\", token == null ? "" : token).getBytes(Charset.forName("UTF-8"));
        // Example: endpoint E with token T gives extras "1$E\T" in UTF-8. A null token leaves
        // nothing after the backslash, and a null endpoint with a token is formatted as the text
        // null.
        TransportContext context = builder.build();
        return new BackendTransportFactory(set, context, this);
    }
}
