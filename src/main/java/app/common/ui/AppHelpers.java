/*
 * Static helpers shared by the app's UI and service code, plus four abstract suspend-style entry
 * points for subclasses to implement. The preference getters and setters all go through getPrefs
 * or getAppPrefs, which both open the same default SharedPreferences file, so a flag written
 * through one is read back through the other. The coroutine helpers merge a caller or scope
 * context with an override and start the block on the result, adding Dispatchers.Default when no
 * interceptor is present. The index, position and range checks build their messages through
 * positionIndexMessage. The remaining helpers cover indentation trimming, layout suppression,
 * pooled view release and map sizing.
 */
package app.common.ui;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.InputEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.poolingcontainer.PoolingContainerListener;
import androidx.core.view.ViewKt;
import androidx.preference.PreferenceManager;

import com.google.android.gms.internal.ads.yr0;
import com.qualedex.battery.charge.alarm.R;
import com.qualedex.battery.charge.alarm.adutils.OpenAdsManager;

import app.battery.util.BatteryUtilsKt;
import kotlin.Function;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public abstract class AppHelpers {
    // Cleared once suppressLayout turns out to be missing on an older platform.
    public static boolean suppressLayoutAvailable = true;

    /**
     * The abstract members take a Continuation as their last argument, the compiled form of Kotlin
     * suspend functions: each returns its result directly, or returns the suspension marker and
     * resumes the continuation later.
     */
    public abstract Object fetchUri(Uri uri, Continuation continuation);

    public abstract d4.g_2 createClient(Context context, Looper looper, d4.f_2 clientSettings, c4.b_2 options, c4.f_2 callbacks, c4.g_2 failureListener);

    public abstract Object fetchStatus(Continuation continuation);

    public abstract Object fetchUriForEvent(Uri uri, InputEvent event, Continuation continuation);

    /**
     * Flag bit 1 discards the given dispatcher in favour of EmptyCoroutineContext; flag bit 2 chooses start
     * mode 1 instead of 0.
     */
    public static Job launchJob(CoroutineScope scope, CoroutineContext dispatcher, Function2 block, int flags) {
        CoroutineContext context = dispatcher;
        if ((flags & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        int start;
        if ((flags & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        // Elements of the override replace same-key elements of the scope's context. With flag bit
        // 1 the scope's context is kept as is, so a scope on the main dispatcher stays on it.
        CoroutineContext newContext = scope.getCoroutineContext().plus(context);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // When the merged context is not Dispatchers.Default and has no ContinuationInterceptor,
        // Dispatchers.Default is added to it.
        if (newContext != defaultDispatcher && newContext.get(ContinuationInterceptor.Key) == null) {
            newContext = newContext.plus(defaultDispatcher);
        }
        Job job;
        if (start == 2) {
            job = BuildersKt.launch(scope, newContext, CoroutineStart.LAZY, block);
        } else {
            job = BuildersKt.launch(scope, newContext, CoroutineStart.DEFAULT, block);
        }
        return job;
    }

    public static Job launch(CoroutineScope scope, CoroutineContext dispatcher, Function2 block, int flags) {
        return launchJob(scope, dispatcher, block, flags);
    }

    /**
     * Works like launchJob with no extra context and start mode 1, but returns a Deferred.
     */
    public static Deferred startAsync(CoroutineScope scope, Function2 block) {
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        CoroutineContext combined = scope.getCoroutineContext().plus(emptyContext);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Uses the same Dispatchers.Default fallback as launchJob; adding EmptyCoroutineContext
        // leaves the scope's context unchanged.
        CoroutineContext context = combined != defaultDispatcher && combined.get(ContinuationInterceptor.Key) == null ? combined.plus(defaultDispatcher) : combined;
        // The Deferred starts at once and completes with the block's return value or with its
        // exception.
        Deferred deferred = BuildersKt.async(scope, context, CoroutineStart.DEFAULT, block);
        return deferred;
    }

    // Drops blank first and last lines and removes the smallest common indentation.
    public static String trimCommonIndent(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        List asList = Arrays.asList(new String[]{"\r\n", "\n", "\r"});
        Intrinsics.checkNotNullExpressionValue(asList, "asList(...)");
        int index = 0;
        // Lines are split on \r\n, \n or \r, and the result is always joined with \n, whatever
        // endings the input used.
        List lines = SequencesKt.toList(StringsKt.lineSequence(text));
        Iterable lineIterable = (Iterable) lines;
        ArrayList arrayList = new ArrayList<>();
        // Blank lines are left out of the indent measurement, so an empty or whitespace-only line
        // never pulls the minimum down to zero.
        for (Object line : lineIterable) {
            if (!StringsKt.isBlank((String) line)) {
                arrayList.add(line);
            }
        }
        ArrayList arrayList2 = new ArrayList<>(arrayList.size());
        for (String line : (ArrayList<String>) arrayList) {
            int lineLength = line.length();
            // Counts leading characters that are whitespace or Unicode space characters; the -1
            // branch handles a line made wholly of them, which the blank filter has already
            // removed.
            int indent = 0;
            while (true) {
                if (indent >= lineLength) {
                    indent = -1;
                    break;
                }
                char charAt = line.charAt(indent);
                if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = line.length();
            }
            arrayList2.add(Integer.valueOf(indent));
        }
        Iterator iterator = arrayList2.iterator();
        Comparable minIndent;
        if (!iterator.hasNext()) {
            minIndent = null;
        } else {
            minIndent = (Comparable) iterator.next();
            while (iterator.hasNext()) {
                Comparable candidate = (Comparable) iterator.next();
                if (minIndent.compareTo(candidate) > 0) {
                    minIndent = candidate;
                }
            }
        }
        // With no non-blank lines the minimum is null and falls back to 0, so nothing is stripped.
        Integer num = (Integer) minIndent;
        int intValue;
        if (num != null) {
            intValue = num;
        } else {
            intValue = 0;
        }
        int length = text.length();
        lines.size();
        int lastIndex = CollectionsKt.getLastIndex(lines);
        ArrayList arrayList3 = new ArrayList<>();
        for (Object element : lineIterable) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            String line = (String) element;
            String trimmed;
            // The first and last lines are dropped only when blank; every other line, blank or
            // not, loses min(indent, its length) characters. Example: "\n    a\n      b\n  " gives
            // indents 4 and 6, so the minimum is 4, and the result is "a\n  b".
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                Intrinsics.checkNotNullParameter(line, "<this>");
                if (intValue < 0) {
                    String message = "Requested character count " + intValue + " is less than zero.";
                    throw new IllegalArgumentException(message.toString());
                }
                int dropCount = line.length();
                if (intValue <= dropCount) {
                    dropCount = intValue;
                }
                trimmed = line.substring(dropCount);
                Intrinsics.checkNotNullExpressionValue(trimmed, "substring(...)");
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                arrayList3.add(trimmed);
            }
            index = nextIndex;
        }
        StringBuilder sb = new StringBuilder(length);
        // A limit of -1 means no truncation, so the "..." marker is never appended.
        CollectionsKt.joinTo(arrayList3, sb, "\n", "", "", -1, "...", null);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    public static String trimIndent(String text) {
        return trimCommonIndent(text);
    }

    // Runs the block in the given context, suspending when the dispatcher changes.
    public static final Object runWithContext(Continuation continuation, CoroutineContext contextOverride, Function2 block) {
        try {
            CoroutineContext context = continuation.getContext();
            CoroutineContext newContext;
            // If the override carries any CopyableThreadContextElement, newCoroutineContext merges
            // those elements with the caller's; otherwise a plain plus is enough.
            if (!(Boolean) contextOverride.fold(Boolean.FALSE, (Function2<Boolean, CoroutineContext.Element, Boolean>) (found, element) -> found || element instanceof CopyableThreadContextElement)) {
                newContext = context.plus(contextOverride);
            } else {
                newContext = CoroutineContextKt.newCoroutineContext(context, contextOverride);
            }
            Job job = (Job) newContext.get(Job.Key);
            // Fails at once when the resulting context's job is already cancelled or completed,
            // before any part of the block runs.
            if (job != null && !job.isActive()) {
                throw ((JobSupport) job).getCancellationException();
            }
            Object result;
            // With an identical context the block runs in place on the caller's thread, and
            // startUndispatchedOrReturn returns its value or the suspension marker.
            if (newContext == context) {
                ScopeCoroutine scopeCoroutine = new ScopeCoroutine(newContext, continuation);
                result = UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
            } else {
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                // The interceptor differs, so the block is started through the new one. The
                // coroutine's own compare-and-set settles a race: a result already there is returned,
                // or thrown if it is a CompletedExceptionally; otherwise the caller suspends.
                if (!Intrinsics.areEqual(newContext.get(interceptorKey), context.get(interceptorKey))) {
                    DispatchedCoroutine dispatched = new DispatchedCoroutine(newContext, continuation);
                    CancellableKt.startCoroutineCancellable(block, dispatched, dispatched);
                    result = dispatched.getResult$kotlinx_coroutines_core();
                    if (result instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) result).cause;
                    }
                    return result;
                }
                // The interceptor is the same but other elements changed, so no dispatch is
                // needed. The new context's thread-local elements are installed for the
                // undispatched start and restored in finally, even when the block throws.
                UndispatchedCoroutine undispatched = new UndispatchedCoroutine(newContext, continuation);
                CoroutineContext undispatchedContext = undispatched.getContext();
                Object previousState = ThreadContextKt.updateThreadContext(undispatchedContext, null);
                try {
                    result = UndispatchedKt.startUndispatchedOrReturn(undispatched, undispatched, block);
                } finally {
                    ThreadContextKt.restoreThreadContext(undispatchedContext, previousState);
                }
            }
            return result;
        } catch (Throwable th) {
            // Every throwable, checked ones included, passes through rethrow unchanged.
            throw rethrow(th);
        }
    }

    public static final void setFromOverlay(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a getter called right after sees the new value.
        getAppPrefs(context).edit().putBoolean("IS_FROM_OVERLAY", value).apply();
    }

    public static final void setFullAlarmEnabled(Context context, boolean value) {
        getPrefs(context).edit().putBoolean("FULL_ALARM_ENABLED", value).apply();
    }

    public static final void setFullAlarmStopped(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        getPrefs(context).edit().putBoolean("FULL_ALARM_STOPPED", value).apply();
    }

    public static final void setLastCharging(Context context, String value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        getPrefs(context).edit().putString("IS_LAST_CHARGING", value).apply();
    }

    public static final void setLowAlarmEnabled(Context context, boolean value) {
        getPrefs(context).edit().putBoolean("LOW_ALARM_ENABLED", value).apply();
    }

    public static final void setLowAlarmStopped(Context context, boolean value) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        getPrefs(context).edit().putBoolean("LOW_ALARM_STOPPED", value).apply();
    }

    /**
     * OpenAdsManager is passed where getAppPrefs expects a Context, so it has to be a Context
     * subtype; the count is stored as an int.
     */
    public static final void setOpenAdsCounter(int count, OpenAdsManager openAdsManager) {
        Intrinsics.checkNotNullParameter(openAdsManager, "<this>");
        getAppPrefs(openAdsManager).edit().putInt("OPEN_ADS_COUNTER", count).apply();
    }

    /**
     * IS_PRO is one of the two flags that isPro ORs together; setSubscribed writes the other.
     */
    public static final void setPro(Application application, boolean z10) {
        Intrinsics.checkNotNullParameter(application, "<this>");
        getPrefs(application).edit().putBoolean("IS_PRO", z10).apply();
    }

    /**
     * Only ever writes false to START_ON_BOOT.
     */
    public static final void disableStartOnBoot(Context context) {
        getPrefs(context).edit().putBoolean("START_ON_BOOT", false).apply();
    }

    public static final void setSubscribed(Application application, boolean value) {
        Intrinsics.checkNotNullParameter(application, "<this>");
        getPrefs(application).edit().putBoolean("IS_SUBSCRIBED_SP", value).apply();
    }

    /**
     * On API 29 and later the call is made directly. Below that, the first NoSuchMethodError
     * clears suppressLayoutAvailable, and every later call then does nothing.
     */
    public static void setSuppressLayout(ViewGroup viewGroup, boolean value) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(value);
        } else if (suppressLayoutAvailable) {
            try {
                viewGroup.suppressLayout(value);
            } catch (NoSuchMethodError unused) {
                suppressLayoutAvailable = false;
            }
        }
    }

    public static final Map toSingletonMap(LinkedHashMap map) {
        // Takes the first entry in insertion order and ignores the rest; on an empty map,
        // iterator().next() throws NoSuchElementException. The returned map is immutable.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singleton, "with(...)");
        return singleton;
    }

    /**
     * Only builds the message and never checks the index against the size itself; a negative index
     * takes precedence over a negative size. Example: (5, 3, "end index") gives "end index (5)
     * must not be greater than size (3)".
     */
    public static String positionIndexMessage(int index, int size, String description) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        return String.format("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    // Throws unless the object is a function of the expected arity.
    public static void checkFunctionArity(int arity, Object function) {
        // FunctionBase supplies its own arity, and Function0 through Function4 map to arities 0 to 4. Any
        // other Function maps to -1, which never matches. Null passes, and an object that is not a
        // Function always fails.
        if (function != null && (!(function instanceof Function) || (function instanceof FunctionBase ? ((FunctionBase) function).getArity()
                : function instanceof Function0 ? 0
                : function instanceof Function1 ? 1
                : function instanceof Function2 ? 2 : function instanceof Function3 ? 3 : function instanceof Function4 ? 4 : -1) != arity)) {
            // Example: a plain Function1 checked against arity 2 gets the message "<its class
            // name> cannot be cast to kotlin.jvm.functions.Function2".
            String expectedType = "kotlin.jvm.functions.Function" + arity;
            String message = function.getClass().getName() + " cannot be cast to " + expectedType;
            ClassCastException exception = new ClassCastException(message);
            TypeIntrinsics.throwCce(exception);
            throw exception;
        }
    }

    public static final void notifyPoolingContainerRelease(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // ViewKt.getAllViews yields the view itself and then every descendant, so listeners are
        // released across the whole subtree.
        Iterator viewIterator = ViewKt.getAllViews(view).iterator();
        while (viewIterator.hasNext()) {
            View child = (View) viewIterator.next();
            t0.a_2 holder = (t0.a_2) child.getTag(R.id.pooling_container_listener_holder_tag);
            // A view without a holder gets a new one stored under the tag, so later calls reuse
            // that holder.
            if (holder == null) {
                holder = new t0.a_2();
                child.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }
            ArrayList listeners = holder.a;
            int lastIndex = CollectionsKt.getLastIndex(listeners);
            // getLastIndex is -1 for an empty list, so in that case the loop is skipped.
            if (-1 < lastIndex) {
                // Listeners are released last to first.
                do {
                    ((PoolingContainerListener) listeners.get(lastIndex)).onRelease();
                    lastIndex--;
                } while (-1 < lastIndex);
            }
        }
    }

    /**
     * True when installerPackageName returns either of the two package names. It is called again for the second
     * comparison.
     */
    public static final boolean isFromPlayStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // areEqual is null-safe, so a null installer name yields false.
        return Intrinsics.areEqual("com.android.vending", BatteryUtilsKt.installerPackageName(context))
                || Intrinsics.areEqual("com.google.android.feedback", BatteryUtilsKt.installerPackageName(context));
    }

    public static void checkIndex(int index, int size) {
        // The valid range is 0 <= index < size. Example: (3, 3) throws "index (3) must be less
        // than size (3)", and (-1, 3) throws "index (-1) must not be negative".
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            // A negative size is reported only for a non-negative index, and as an
            // IllegalArgumentException.
            if (size < 0) {
                String sizeMessage = new StringBuilder(26).append("negative size: ").append(size).toString();
                throw new IllegalArgumentException(sizeMessage);
            }
            message = String.format("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = String.format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkPosition(int index, int size) {
        // Unlike checkIndex, index == size passes, as it would for an insertion point: (3, 3) is
        // accepted and (4, 3) throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(positionIndexMessage(index, size, "index"));
        }
    }

    public static void checkRange(int start, int end, int size) {
        // start must lie in [0, size] and end in [start, size]. The message names a bad start
        // first, then a bad end, then their order: (4, 2, 5) reports "end index (2) must not be
        // less than start index (4)", and (6, 7, 5) reports the start index.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? String.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : positionIndexMessage(end, size, "end index") : positionIndexMessage(start, size, "start index"));
        }
    }

    public static final int getFullAlarmLevel(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The level is stored as an int and reads as 100 when never set; getLowAlarmLevel defaults
        // to 20.
        return getPrefs(context).getInt("FULL_ALARM_LEVEL", 100);
    }

    public static final String getAlarmTimeout(Service service) {
        // The timeout is kept as a string and reads as "-1" when unset.
        return getPrefs(service).getString("ALARM_TIMEOUT", "-1");
    }

    public static final SharedPreferences getAppPrefs(Context context) {
        // Opens the same default preferences file as getPrefs, so the two are interchangeable.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        return sharedPreferences;
    }

    public static final SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        return sharedPreferences;
    }

    public static final SharedPreferences getDefaultPrefs(Context context) {
        return getPrefs(context);
    }

    public static final boolean isNotificationHidden(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return getPrefs(context).getBoolean("HIDE_NOTIFICATION", false);
    }

    public static final int getLowAlarmLevel(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return getPrefs(context).getInt("LOW_ALARM_LEVEL", 20);
    }

    public static final String getLowAlarmMethod(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = getPrefs(context).getString("LOW_ALARM_METHOD", "0");
        // checkNotNull turns a null from getString into an exception, so callers always get a
        // string, "0" when unset.
        Intrinsics.checkNotNull(string);
        return string;
    }

    public static final boolean isFromOverlay(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return getAppPrefs(context).getBoolean("IS_FROM_OVERLAY", false);
    }

    public static final boolean isFullAlarmEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Both alarm switches and the vibration switch read as enabled until explicitly turned
        // off.
        return getPrefs(context).getBoolean("FULL_ALARM_ENABLED", true);
    }

    public static final String getLastCharging(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String string = getPrefs(context).getString("IS_LAST_CHARGING", "");
        Intrinsics.checkNotNull(string);
        return string;
    }

    public static final boolean isLowAlarmEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return getPrefs(context).getBoolean("LOW_ALARM_ENABLED", true);
    }

    public static final boolean isPro(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // True if either flag is set; each flag is read through its own getPrefs call.
        return getPrefs(context).getBoolean("IS_PRO", false) || getPrefs(context).getBoolean("IS_SUBSCRIBED_SP", false);
    }

    public static final boolean isPremium(Context context) {
        return isPro(context);
    }

    public static final boolean isVibrationEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return getPrefs(context).getBoolean("VIBRATION", true);
    }

    // Initial capacity for a hash map expected to hold the given number of entries.
    public static int mapCapacity(int expectedSize) {
        // Negative input is returned unchanged. Below 3, one is added (2 gives 3). Up to 2^30, the
        // size is divided by the 0.75 load factor, one is added and the result is truncated (3
        // gives 5, 12 gives 17). Larger sizes saturate at Integer.MAX_VALUE.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * The cast targets an erased type parameter, so any Throwable, checked or not, is thrown
     * without wrapping. The RuntimeException return type lets callers write throw rethrow(th) so
     * the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
