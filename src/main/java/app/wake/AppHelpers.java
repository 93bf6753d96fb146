/*
 * Puts unrelated static helpers next to abstract compare-and-set, waiter and listener operations
 * that subclasses supply. The statics cover coroutine key lookups, a cached class loader read from
 * a shared GmsDynamite thread, fragment animation loading, release-only logging, dp conversion,
 * draining a finished future, building Component entries and checking the component graph for
 * cycles. Only getDynamiteClassLoader keeps state between calls, in two static fields it reads and
 * writes under the class lock.
 */
package app.wake;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.q_2;
import androidx.fragment.app.y_2;
import androidx.lifecycle.l1_2;

import app.battery.util.BatteryUtils;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import com.applovin.exoplayer2.m.p_2;
import com.google.android.gms.internal.ads.fz0;
import com.google.android.gms.internal.ads.gz0;
import com.google.android.gms.internal.ads.px0;
import com.google.android.gms.internal.ads.re1;
import com.google.android.gms.internal.ads.rx0;
import com.google.android.gms.internal.ads.ux0;
import com.google.android.gms.internal.ads.xy0;
import com.google.firebase.components.DependencyCycleException;
import com.qualedex.battery.charge.alarm.R;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import versions.ContextComponent;
import versions.LoggerComponent;

import events.ClickAttachable;
import events.LongClickAttachable;
import events.MenuAttachable;
import events.TouchAttachable;

import callbacks.Callback;

import adapter.Listener;

import clicks.ClickListener;

import hooks.Attachable;
import hooks.ContextMenuAttachable;

import gestures.LongClickListener;
import gestures.TouchListener;

import builders.ComponentBuilder;

import futures.Node;
import futures.Slot;
import futures.Table;

import animation.FrameCallback;

import records.Record;
import records.RecordNode;
import records.RecordTable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.EmptyCoroutineContext;

import values.DeferredValue;
import values.SerializableValue;
import values.Strings;
import values.ValueHolder;

import ringtone.ContextMenuHolder;
import ringtone.ContextMenuListener;

import components.Component;
import components.ComponentFactory;
import components.ComponentKey;
import components.ComponentNode;
import components.ComponentType;
import components.Dependency;

import time.TimeUnitHolder;

public abstract class AppHelpers {
    /**
     * Inside this class both caches are written only by the synchronized getDynamiteClassLoader. A
     * null loader means the next call repeats the read, and a null thread means it repeats the
     * thread search.
     */
    public static ClassLoader dynamiteClassLoader;
    public static Thread dynamiteThread;

    public abstract Object createInstance(Class unsafeClass) throws IllegalAccessException, InvocationTargetException;

    public abstract void onFontLoaded(Typeface typeface, boolean asFallback);

    public abstract void registerCallback(Callback loaderCallback);

    public abstract void dispatchEvent(Object audioData);

    /**
     * The default is empty, so a subclass that does not override it ignores the change.
     */
    public void onChange(int previousState, int newState) {}

    public abstract void onAnimationFrame(float scale, float translation, FrameCallback callback);

    public abstract void setStatus(int status);

    public abstract void setWaiter(Node requestData, Thread thread);

    public abstract void setWaiterThread(RecordNode requestData, Thread thread);

    public abstract boolean casLink(Table obj, Node expect, Node update);

    public abstract boolean casRecordLink(RecordTable obj, RecordNode expect, RecordNode update);

    public abstract boolean casObject(Table obj, Object expect, Object update);

    public abstract boolean casRecordObject(RecordTable obj, Object expect, Object update);

    public abstract boolean casField(Table obj, Slot expect, Slot update);

    public abstract boolean casRecord(RecordTable obj, Record expect, Record update);

    public abstract void updateNext(Node requestData, Node next);

    public abstract void updatePrevious(RecordNode requestData, RecordNode next);

    public abstract xy0 takeListeners(gz0 future);

    public abstract Map asMap();

    public abstract fz0 takeWaiters(gz0 future);

    public abstract void putNext(fz0 waiter, fz0 next);

    public abstract void putThread(fz0 waiter, Thread thread);

    public abstract boolean casListeners(gz0 future, xy0 expect, xy0 update);

    public abstract boolean casValue(gz0 future, Object expect, Object update);

    public abstract boolean casWaiters(gz0 future, fz0 expect, fz0 update);

    public abstract boolean matches(int first, int second);

    public abstract boolean contentMatches(int first, int second);

    public AppHelpers() {
    }

    public AppHelpers(int flags) {
    }

    public rx0 newWrapper() {
        return new rx0(this);
    }

    public static final void assertFrame(Continuation frame) {
        BatteryUtils.checkNotNullParameter(frame, "frame");
    }

    /**
     * Compares keys with areEqual rather than identity. Returns element itself on a hit and null
     * otherwise, so callers must handle the null.
     */
    public static Element getKeyElement(Element element, Key key) {
        BatteryUtils.checkNotNullParameter(key, "key");
        if (!BatteryUtils.areEqual(element.getKey(), key)) {
            return null;
        }
        return element;
    }

    /**
     * Removing the element's own key leaves the empty context. Any other key returns element
     * unchanged.
     */
    public static CoroutineContext removeContextKey(Element element, Key key) {
        BatteryUtils.checkNotNullParameter(key, "key");
        return BatteryUtils.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Synchronized on the class, so only one caller at a time searches for or creates the loader
     * thread. A cached non-null loader is returned at once.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (AppHelpers.dynamiteClassLoader == null) {
            Thread thread = AppHelpers.dynamiteThread;
            ClassLoader loader = null;
            findLoader:
            {
                // With no cached thread, looks under the main looper thread's group for a
                // dynamiteLoader group and a GmsDynamite thread in it, and creates whichever is
                // missing.
                if (thread == null) {
                    ThreadGroup parentGroup = Looper.getMainLooper().getThread().getThreadGroup();
                    if (parentGroup == null) {
                        thread = null;
                    } else {
                        // Enumeration and creation run while holding the Void.class monitor. A
                        // second search under that monitor waits, then finds the thread already
                        // present.
                        synchronized (Void.class) {
                            try {
                                // The arrays are sized from activeGroupCount and activeCount and
                                // filled by enumerate. Only the first entry whose name matches is
                                // used.
                                int groupCount = parentGroup.activeGroupCount();
                                ThreadGroup[] groups = new ThreadGroup[groupCount];
                                parentGroup.enumerate(groups);
                                ThreadGroup threadGroup = null;
                                for (int i = 0; i < groupCount; ++i) {
                                    if ("dynamiteLoader".equals(groups[i].getName())) {
                                        threadGroup = groups[i];
                                        break;
                                    }
                                }
                                if (threadGroup == null) {
                                    threadGroup = new ThreadGroup(parentGroup, "dynamiteLoader");
                                }
                                int threadCount = threadGroup.activeCount();
                                Thread[] threads = new Thread[threadCount];
                                threadGroup.enumerate(threads);
                                for (int i = 0; i < threadCount; ++i) {
                                    if ("GmsDynamite".equals(threads[i].getName())) {
                                        thread = threads[i];
                                        break;
                                    }
                                }
                                if (thread == null) {
                                    // A new thread starts with a null context class loader. Until
                                    // something sets it, the read below yields null and nothing
                                    // useful is cached.
                                    thread = new DynamiteThread(threadGroup, "GmsDynamite");
                                    thread.setContextClassLoader(null);
                                    thread.start();
                                }
                            } catch (SecurityException ex) {
                                // On SecurityException the search stops, and thread may still be
                                // null. The method then falls through and caches null.
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + ex.getMessage());
                            }
                        }
                    }
                    // Cached even when null. A null thread skips the read and leaves loader null.
                    AppHelpers.dynamiteThread = thread;
                    if (thread == null) {
                        break findLoader;
                    }
                }
                // The read holds the thread's own monitor. It reads the static field rather than
                // the local, but both refer to the same thread here.
                synchronized (thread) {
                    try {
                        loader = AppHelpers.dynamiteThread.getContextClassLoader();
                    } catch (SecurityException ex2) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + ex2.getMessage());
                    }
                }
            }
            // A null loader is stored too, so the outer null check stays true and the next call
            // tries again.
            AppHelpers.dynamiteClassLoader = loader;
        }
        return AppHelpers.dynamiteClassLoader;
    }

    /**
     * Names the result after the class's simple name. The second argument is 0 when java.vm.name
     * equals Dalvik, ignoring case, and 1 for any other VM.
     */
    public static re1 forClass(Class type) {
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new re1(type.getSimpleName(), 0);
        }
        return new re1(type.getSimpleName(), 1);
    }

    public static px0 wrap(ux0 source) {
        return new px0(source);
    }

    public static void assertInstantiable(Class type) {
        int modifiers = type.getModifiers();
        // Interfaces are checked first because their modifiers also carry the abstract bit.
        // Otherwise an interface would get the abstract-class message.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: "
                    .concat(type.getName()));
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: "
                    .concat(type.getName()));
        }
    }

    /**
     * Wires only the first matching hook type, in the order click, long click, touch, context
     * menu. A hook that matches none leaves the view untouched, and each branch replaces any
     * listener of that kind already on the view.
     */
    public static final void attachToView(Attachable hook, Listener listener, View view) {
        BatteryUtils.checkNotNullParameter(hook, "$this$attachToView");
        BatteryUtils.checkNotNullParameter(view, "view");
        if (hook instanceof ClickAttachable) {
            view.setOnClickListener(new ClickListener(hook, listener));
        } else if (hook instanceof LongClickAttachable) {
            view.setOnLongClickListener(new LongClickListener(hook, listener));
        } else if (hook instanceof TouchAttachable) {
            view.setOnTouchListener(new TouchListener(hook, listener));
        } else if (hook instanceof ContextMenuAttachable) {
            // Every ContextMenuAttachable reaching this branch must also be a ContextMenuHolder,
            // or the cast throws ClassCastException.
            ContextMenuHolder holder = (ContextMenuHolder) hook;
            view.setOnCreateContextMenuListener(new ContextMenuListener(listener, holder.fragment,
                    holder.itemSource, holder.pickerListener, holder.menuAttachable));
        }
    }

    /**
     * Calls convert on the target's timeUnit, passing the source's timeUnit. Any rounding or
     * overflow handling in the result therefore comes from that convert.
     */
    public static final long convertDuration(long value, TimeUnitHolder sourceUnit, TimeUnitHolder targetUnit) {
        BatteryUtils.checkNotNullParameter(sourceUnit, "sourceUnit");
        BatteryUtils.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    /**
     * Picks an animation id for a fragment. state chooses enter or exit, and status chooses
     * between two pairs on Z: true uses f and g, false uses d and e. The id is 0 when Z is null.
     * The transit code from Z.h is used only when no explicit id was set. The id is then loaded as
     * a view Animation or a property Animator, and either one is wrapped in y_2.
     */
    public static y_2 loadFragmentAnimation(Context context, q_2 fragmentData, boolean state, boolean status) {
        int resourceId = 0;
        // transit is 0 whenever Z is null, so the transit fallback below runs only when Z exists
        // but the chosen id field is 0.
        int transit = fragmentData.Z == null ? 0 : fragmentData.Z.h;
        int animationId;
        if (status) {
            if (state) {
                if (fragmentData.Z == null) {
                    animationId = resourceId;
                } else {
                    animationId = fragmentData.Z.f;
                }
            } else if (fragmentData.Z == null) {
                animationId = resourceId;
            } else {
                animationId = fragmentData.Z.g;
            }
        } else if (state) {
            if (fragmentData.Z == null) {
                animationId = resourceId;
            } else {
                animationId = fragmentData.Z.d;
            }
        } else if (fragmentData.Z == null) {
            animationId = resourceId;
        } else {
            animationId = fragmentData.Z.e;
        }

        // b0 is called with zeros, and the removing tag is cleared, before any early return. This
        // reset therefore happens even when no animation results.
        fragmentData.b0(0, 0, 0, 0);
        if (fragmentData.V != null && fragmentData.V.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragmentData.V.setTag(R.id.visible_removing_fragment_view_tag, null);
        }

        // A view with a layout transition gets no animation from this method, and null is
        // returned.
        if (fragmentData.V != null && fragmentData.V.getLayoutTransition() != null) {
            return null;
        } else {
            // Example: state true, status false, Z.d 0 and Z.h 4097 give fragment_open_enter. An
            // unlisted transit code sets -1, which is non-zero, so it goes on to the resource
            // lookup.
            if (animationId == 0 && transit != 0) {
                switch (transit) {
                    case 4097:
                        if (state) {
                            animationId = R.animator.fragment_open_enter;
                        } else {
                            animationId = R.animator.fragment_open_exit;
                        }
                        break;
                    case 4099:
                        if (state) {
                            animationId = R.animator.fragment_fade_enter;
                        } else {
                            animationId = R.animator.fragment_fade_exit;
                        }
                        break;
                    case 8194:
                        if (state) {
                            animationId = R.animator.fragment_close_enter;
                        } else {
                            animationId = R.animator.fragment_close_exit;
                        }
                        break;
                    default:
                        animationId = -1;
                }
            }

            if (animationId != 0) {
                // The resource type name decides the first attempt. anim resources try
                // AnimationUtils first; any other type goes straight to AnimatorInflater.
                boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(animationId));
                boolean handled = false;
                if (isAnim) {
                    try {
                        Animation anim = AnimationUtils.loadAnimation(context, animationId);
                        if (anim != null) {
                            return new y_2(anim);
                        }

                        // A null Animation from an anim resource marks it handled. The animator
                        // attempt is then skipped and the method returns null.
                        handled = true;
                    } catch (Resources.NotFoundException notFound) {
                        // A missing resource is rethrown. Other runtime failures let the animator
                        // path try.
                        throw notFound;
                    } catch (RuntimeException ignored) {
                        // fall back to loading it as an animator
                    }
                }

                if (!handled) {
                    try {
                        Animator animator = AnimatorInflater.loadAnimator(context, animationId);
                        if (animator != null) {
                            return new y_2(animator);
                        }
                    } catch (RuntimeException failure) {
                        // For anim resources both loaders have now failed, so the animator error
                        // propagates. For other types the Animation loader gets a last try, and
                        // its exceptions propagate uncaught.
                        if (isAnim) {
                            throw failure;
                        }

                        Animation anim = AnimationUtils.loadAnimation(context, animationId);
                        if (anim != null) {
                            return new y_2(anim);
                        }
                    }
                }
            }

            return null;
        }
    }

    // True for a non-null context whose app is not marked debuggable
    public static final boolean isReleaseBuild(Context context) {
        // A null context short-circuits to false, so the log helpers below stay silent without
        // one.
        return !(context == null || (context.getApplicationInfo().flags & 2) != 0);
    }

    public static final void logException(Context context, String TAG, Exception exception) {
        // Logs only when isReleaseBuild is true, so a debuggable app prints nothing. The whole
        // stack trace is sent as one Log.e message under TAG.
        if (isReleaseBuild(context)) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            exception.printStackTrace(printWriter);
            String stackTrace = stringWriter.toString();
            BatteryUtils.checkNotNullExpressionValue(stackTrace, "toString(...)");
            Log.e(TAG, stackTrace);
        }
    }

    public static final void logMessage(String TAG, String message, Context context) {
        // Uses the same gate, so the info line appears only for non-debuggable apps.
        if (isReleaseBuild(context)) {
            Log.i(TAG, message);
        }
    }

    public static final void recordException(Context context, Exception exception) {
        // Uses the same gate. The message carries the current thread's name and wall-clock
        // milliseconds, and passing the exception lets Log.e append its stack trace.
        if (isReleaseBuild(context)) {
            Thread currentThread = Thread.currentThread();
            long timestamp = System.currentTimeMillis();
            Log.e("CrashReporter", "Exception on thread " + currentThread.getName() + " at " + timestamp, exception);
        }
    }

    public static final int dpToPx(int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. System display metrics are used instead of any
        // context's, and the cast truncates: 10 dp at density 2.625 gives 26.25, returned as 26.
        return (int)TypedValue.applyDimension(1, (float)dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Drains a future that must already be done and discards its value. Only a failure from get,
     * such as an ExecutionException, reaches the caller.
     */
    public static void getUninterruptibly(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(Strings.format("Future was expected to be done: %s", future));
        } else {
            boolean interrupted = false;

            // get is retried after each InterruptedException so the result is still collected. The
            // interrupt is remembered rather than lost.
            while (true) {
                try {
                    future.get();
                    break;
                } catch (InterruptedException interruptedException) {
                    interrupted = true;
                    continue;
                } catch (Throwable throwable) {
                    // The interrupt flag is restored before rethrowing here, and after a normal
                    // return below, so callers still see that an interrupt happened.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }

                    throw throwable;
                }
            }

            if (interrupted) {
                Thread.currentThread().interrupt();
            }

        }
    }

    /**
     * Registers LoggerComponent.class with a factory over one prebuilt LoggerComponent. type 1 is
     * non-zero, so sortComponents keys it as a set entry and several such components can share
     * that interface.
     */
    public static Component createComponent(String name, String version) {
        LoggerComponent loggerComponent = new LoggerComponent(name, version);
        ComponentBuilder builder = Component.builder(LoggerComponent.class);
        builder.type = 1;
        builder.factory = new ComponentFactory(loggerComponent, 0);
        return builder.build();
    }

    public static ValueHolder makeSerializable(ValueHolder val) {
        // Values that are already wrapped come back as they are, so repeated calls never nest
        // wrappers. Serializable values get a SerializableValue; the rest get a DeferredValue with
        // val as delegate.
        if (!(val instanceof DeferredValue) && !(val instanceof SerializableValue)) {
            if (val instanceof Serializable) {
                return new SerializableValue(val);
            }
            DeferredValue deferred = new DeferredValue();
            deferred.delegate = val;
            return deferred;
        }
        return val;
    }

    public static final l1_2 createViewModelLazy(q_2 fragmentData, KClass vmClass, Function0 storeProducer, Function0 extrasProducer) {
        // fragmentData is only null-checked. The lazy is built from vmClass and the two producers
        // alone.
        BatteryUtils.checkNotNullParameter(fragmentData, "$this$createViewModelLazy");
        return new l1_2(vmClass, storeProducer, extrasProducer);
    }

    /**
     * Works like createComponent, but the factory is a ContextComponent built from val and
     * function. The entry also declares Dependency.required(Context.class), which sortComponents
     * can link to a component that provides Context.
     */
    public static Component createContextComponent(String val, p_2 function) {
        ComponentBuilder builder = Component.builder(LoggerComponent.class);
        builder.type = 1;
        builder.dependsOn(Dependency.required(Context.class));
        builder.factory = new ContextComponent(0, val, function);
        return builder.build();
    }

    /**
     * Checks the component graph without reordering the list or returning anything. Throws when
     * two non-set components provide one interface or when the linked dependencies form a cycle;
     * otherwise components is left as it was.
     */
    public static void sortComponents(ArrayList<Component> components) {
        Map<ComponentKey, Set<ComponentNode>> componentMap = new HashMap<>(components.size());
        for (Component component : components) {
            // One node per component, shared by every key the component provides, so the nodes set
            // below holds each component once.
            ComponentNode node = new ComponentNode(component);
            for (ComponentType anInterface : component.providedInterfaces) {
                // type 0 allows one provider per interface. Any other type is a set contribution
                // that may share its key.
                boolean isSet = component.type != 0;
                ComponentKey key = new ComponentKey(anInterface, isSet);
                if (!componentMap.containsKey(key)) {
                    componentMap.put(key, new HashSet<>());
                }
                Set<ComponentNode> nodesWithKey = componentMap.get(key);
                // The check runs before the add, so the second non-set provider of the same
                // interface is the one that throws.
                if (!nodesWithKey.isEmpty() && !isSet) {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", anInterface));
                }
                nodesWithKey.add(node);
            }
        }
        // Add dependency links if present
        for (Set<ComponentNode> component : componentMap.values()) {
            for (ComponentNode node : component) {
                for (Dependency dependency : node.component.dependencies) {
                    // Only kind 0 dependencies become edges, and the key's set flag comes from
                    // injection == 2. A dependency whose key has no provider is skipped rather
                    // than failing.
                    if (dependency.kind == 0) {
                        ComponentKey key = new ComponentKey(dependency.target, dependency.injection == 2);
                        Set<ComponentNode> dependencyNodeSet = componentMap.get(key);
                        if (dependencyNodeSet == null) {
                            continue;
                        }
                        // registers the node as dependent of another node and the other way around for the dependency.
                        for (ComponentNode dependencyNode : dependencyNodeSet) {
                            // The provider goes into the consumer's dependents, and the consumer
                            // into the provider's dependencies. A node's dependencies therefore
                            // empties once all its consumers are processed. Example: A needing B
                            // gives A.dependents={B} and B.dependencies={A}.
                            node.dependents.add(dependencyNode);
                            dependencyNode.dependencies.add(node);
                        }
                    }
                }
            }
        }
        // Get all components as nodes as a set
        Set<ComponentNode> nodes = new HashSet<>();
        for (Set<ComponentNode> value : componentMap.values()) {
            nodes.addAll(value);
        }
        // Get all nodes without any dependency node
        Set<ComponentNode> initialNodes = new HashSet<>();
        // The start set holds nodes whose dependencies set is empty, meaning no consumer recorded
        // itself there.
        for (ComponentNode node : nodes) {
            if (node.dependencies.isEmpty()) {
                initialNodes.add(node);
            }
        }
        // Start main sorting logic
        int visitedNodes = 0;

        // Takes one node at a time, removes it from the dependencies of each of its dependents,
        // and queues any dependent left empty. For A needing B, A goes first and then B, giving 2
        // visits for 2 components.
        while (!initialNodes.isEmpty()) {
            ComponentNode node = initialNodes.iterator().next();
            initialNodes.remove(node);
            visitedNodes += 1;
            for (ComponentNode dependent : node.dependents) {
                dependent.dependencies.remove(node);
                if (dependent.dependencies.isEmpty()) {
                    initialNodes.add(dependent);
                }
            }
        }
        // Fewer visits than components means some nodes never emptied. With A and B needing each
        // other nothing starts and visits stay 0; the exception lists the nodes still holding both
        // dependencies and dependents.
        if (visitedNodes != components.size()) {
            ArrayList<Component> componentList = new ArrayList<>();
            for (ComponentNode node : nodes) {
                if (!node.dependencies.isEmpty() && !node.dependents.isEmpty()) {
                    componentList.add(node.component);
                }
            }
            throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(componentList.toArray()));
        }
    }

}
