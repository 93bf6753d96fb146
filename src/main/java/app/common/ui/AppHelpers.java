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

import com.google.android.gms.internal.ads.yr0;
import com.qualedex.battery.charge.alarm.R;
import com.qualedex.battery.charge.alarm.adutils.OpenAdsManager;

import i9.c0_2;
import i9.c1_2;
import i9.e0_2;
import i9.g0_2;
import i9.j1_2;
import i9.o1_2;
import i9.u0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import n0.d1_2;

/**
 * Static helpers for preference reads and writes under fixed key names, index and range checks,
 * indentation trimming and starting or switching coroutine contexts.
 */
public abstract class AppHelpers {
    // Cleared once suppressLayout turns out to be missing on an older platform.
    public static boolean suppressLayoutAvailable = true;

    public abstract Object fetchUri(Uri uri, s8.e_2 continuation);

    public abstract d4.g_2 createClient(Context context, Looper looper, d4.f_2 clientSettings, c4.b_2 options, c4.f_2 callbacks, c4.g_2 failureListener);

    public abstract Object fetchStatus(s8.e_2 continuation);

    public abstract Object fetchUriForEvent(Uri uri, InputEvent event, s8.e_2 continuation);

    /**
     * Flag bit 1 discards the given dispatcher in favour of s8.k_2.a; flag bit 2 chooses start
     * mode 1 instead of 0.
     */
    public static j1_2 launchJob(i9.x_2 scope, i9.u_2 dispatcher, y8.p_2 block, int flags) {
        s8.j_2 context = dispatcher;
        if ((flags & 1) != 0) {
            context = s8.k_2.a;
        }
        int start;
        if ((flags & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        s8.j_2 newContext = n5.a_2.y(scope.e(), context, true);
        o9.d_2 defaultDispatcher = g0_2.a;
        // When the merged context is not g0_2.a and has nothing under s8.f_2.a, g0_2.a is added to
        // it.
        if (newContext != defaultDispatcher && newContext.d(s8.f_2.a) == null) {
            newContext = newContext.g(defaultDispatcher);
        }
        j1_2 job;
        if (start == 2) {
            job = new i9.d1_2(newContext, block);
        } else {
            job = new j1_2(newContext, true);
        }
        com.qualedex.battery.charge.alarm.R(start, job, block);
        return job;
    }

    /**
     * Works like launchJob with no extra context and start mode 1, but returns a c0_2.
     */
    public static c0_2 startAsync(n9.e_2 scope, y8.p_2 block) {
        s8.k_2 emptyContext = s8.k_2.a;
        s8.j_2 combined = n5.a_2.y(scope.e(), emptyContext, true);
        o9.d_2 defaultDispatcher = g0_2.a;
        s8.j_2 context = combined != defaultDispatcher && combined.d(s8.f_2.a) == null ? combined.g(defaultDispatcher) : combined;
        c0_2 deferred = new c0_2(context, true);
        com.qualedex.battery.charge.alarm.R(1, deferred, block);
        return deferred;
    }

    // Drops blank first and last lines and removes the smallest common indentation.
    public static String trimCommonIndent(String text) {
        // Example: "\n    a\n      b\n" gives "a\n  b". Blank lines do not count toward the
        // minimum indent.
        n5.a_2.q(text, "<this>");
        List asList = Arrays.asList(new String[]{"\r\n", "\n", "\r"});
        n5.a_2.p(asList, "asList(...)");
        int index = 0;
        g9.c_2 ranges = new g9.c_2(text, 0, 0, new g9.g_2(0, asList, false));
        w0.r_2 mapper = new w0.r_2(text, 7);
        List lines = f9.d_2.X(new f9.f_2(ranges, mapper));
        Iterable lineIterable = (Iterable) lines;
        ArrayList arrayList = new ArrayList<>();
        for (Object line : lineIterable) {
            if (!g9.h_2.Y((String) line)) {
                arrayList.add(line);
            }
        }
        ArrayList arrayList2 = new ArrayList<>(r8.g_2.t0(arrayList));
        for (String line : (ArrayList<String>) arrayList) {
            int lineLength = line.length();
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
        // When every line is blank there is no minimum, so 0 is used and no characters are
        // removed.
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
        Integer num = (Integer) minIndent;
        int intValue;
        if (num != null) {
            intValue = num;
        } else {
            intValue = 0;
        }
        int length = text.length();
        lines.size();
        int lastIndex = n5.a_2.E(lines);
        ArrayList arrayList3 = new ArrayList<>();
        for (Object element : lineIterable) {
            int nextIndex = index + 1;
            // Stops the counter from wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            String line = (String) element;
            String trimmed;
            // A blank line is dropped only when it is first or last. Blank lines in the middle are
            // kept.
            if (index != 0 && index != lastIndex || !g9.h_2.Y(line)) {
                n5.a_2.q(line, "<this>");
                if (intValue < 0) {
                    String message = yr0.i("Requested character count ", intValue, " is less than zero.");
                    throw new IllegalArgumentException(message.toString());
                }
                // A line shorter than the indent becomes empty instead of throwing.
                int dropCount = line.length();
                if (intValue <= dropCount) {
                    dropCount = intValue;
                }
                trimmed = line.substring(dropCount);
                n5.a_2.p(trimmed, "substring(...)");
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                arrayList3.add(trimmed);
            }
            index = nextIndex;
        }
        StringBuilder sb = new StringBuilder(length);
        // Lines are always joined with "\n", so text with "\r\n" or "\r" separators comes back
        // with "\n".
        r8.j_2.x0(arrayList3, sb, "\n", "", "", -1, "...", null);
        String sb2 = sb.toString();
        n5.a_2.p(sb2, "toString(...)");
        return sb2;
    }

    // Runs the block in the given context, suspending when the dispatcher changes.
    public static final Object runWithContext(s8.e_2 continuation, s8.j_2 contextOverride, y8.p_2 block) {
        try {
            s8.j_2 context = continuation.getContext();
            s8.j_2 newContext;
            if (!(Boolean) contextOverride.b(Boolean.FALSE, i9.r_2.d)) {
                newContext = context.g(contextOverride);
            } else {
                newContext = n5.a_2.y(context, contextOverride, false);
            }
            u0_2 job = (u0_2) newContext.d(i9.v_2.b);
            // If the target context holds an inactive job, the block never runs and whatever v()
            // returns is thrown.
            if (job != null && !job.isActive()) {
                throw ((c1_2) job).v();
            }
            Object result;
            // The context is unchanged, so the block runs in place with no dispatch.
            if (newContext == context) {
                n9.t_2 scopeCoroutine = new n9.t_2(continuation, newContext);
                result = i9.y_2.K(scopeCoroutine, scopeCoroutine, block);
            } else {
                s8.f_2 interceptorKey = s8.f_2.a;
                // The interceptor differs, so the block is started through the new one. The
                // compare-and-set on e0_2.n settles a race: state 2 means the result is already
                // there and is returned, or thrown if it is an i9.p_2. Moving 0 to 1 suspends the
                // caller. Any other state is an error.
                if (!n5.a_2.c(newContext.d(interceptorKey), context.d(interceptorKey))) {
                    e0_2 dispatched = new e0_2(continuation, newContext);
                    i9.y_2.J(block, dispatched, dispatched);
                    AtomicIntegerFieldUpdater decision;
                    do {
                        decision = e0_2.n;
                        int state = decision.get(dispatched);
                        if (state != 0) {
                            if (state != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            result = i9.y_2.O(dispatched.B());
                            if (result instanceof i9.p_2) {
                                throw ((i9.p_2) result).a;
                            }
                            return result;
                        }
                    } while (!decision.compareAndSet(dispatched, 0, 1));
                    return t8.a_2.COROUTINE_SUSPENDED;
                }
                // Same interceptor but other elements differ, so the block runs on the current
                // thread. The finally restores the previous state even when the block throws.
                o1_2 undispatched = new o1_2(continuation, newContext);
                s8.j_2 undispatchedContext = undispatched.c;
                Object previousState = n9.a_2.d(undispatchedContext, null);
                try {
                    result = i9.y_2.K(undispatched, undispatched, block);
                } finally {
                    n9.a_2.b(undispatchedContext, previousState);
                }
            }
            return result;
        } catch (Throwable th) {
            // Rethrows the original throwable unwrapped, checked ones included.
            throw rethrow(th);
        }
    }

    public static final void setFromOverlay(Context context, boolean value) {
        n5.a_2.q(context, "<this>");
        // This flag goes through getAppPrefs. Both that method and getPrefs open the same file
        // name with mode 0, so either one can read it back.
        getAppPrefs(context).edit().putBoolean("IS_FROM_OVERLAY", value).apply();
    }

    public static final void setFullAlarmEnabled(Context context, boolean z10) {
        getPrefs(context).edit().putBoolean("FULL_ALARM_ENABLED", z10).apply();
    }

    public static final void setFullAlarmStopped(Context context, boolean z10) {
        n5.a_2.q(context, "<this>");
        getPrefs(context).edit().putBoolean("FULL_ALARM_STOPPED", z10).apply();
    }

    public static final void setLastCharging(Context context, String value) {
        n5.a_2.q(context, "<this>");
        getPrefs(context).edit().putString("IS_LAST_CHARGING", value).apply();
    }

    public static final void setLowAlarmEnabled(Context context, boolean z10) {
        getPrefs(context).edit().putBoolean("LOW_ALARM_ENABLED", z10).apply();
    }

    public static final void setLowAlarmStopped(Context context, boolean z10) {
        n5.a_2.q(context, "<this>");
        getPrefs(context).edit().putBoolean("LOW_ALARM_STOPPED", z10).apply();
    }

    public static final void setOpenAdsCounter(int i10, OpenAdsManager openAdsManager) {
        n5.a_2.q(openAdsManager, "<this>");
        getAppPrefs(openAdsManager).edit().putInt("OPEN_ADS_COUNTER", i10).apply();
    }

    public static final void setPro(Application application, boolean z10) {
        n5.a_2.q(application, "<this>");
        getPrefs(application).edit().putBoolean("IS_PRO", z10).apply();
    }

    public static final void disableStartOnBoot(Context context) {
        getPrefs(context).edit().putBoolean("START_ON_BOOT", false).apply();
    }

    public static final void setSubscribed(Application application, boolean value) {
        n5.a_2.q(application, "<this>");
        getPrefs(application).edit().putBoolean("IS_SUBSCRIBED_SP", value).apply();
    }

    public static void setSuppressLayout(ViewGroup viewGroup, boolean z10) {
        // API 29 and later have suppressLayout publicly. Older releases try it once, and after a
        // NoSuchMethodError every later call is skipped.
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(z10);
        } else if (suppressLayoutAvailable) {
            try {
                viewGroup.suppressLayout(z10);
            } catch (NoSuchMethodError unused) {
                suppressLayoutAvailable = false;
            }
        }
    }

    public static final Map toSingletonMap(LinkedHashMap map) {
        // Keeps only the first entry in insertion order. An empty map throws
        // NoSuchElementException from next().
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        n5.a_2.p(singleton, "with(...)");
        return singleton;
    }

    /**
     * Builds a message only. A negative index is reported before the size is checked, and a
     * negative size throws IllegalArgumentException.
     */
    public static String positionIndexMessage(int index, int size, String description) {
        if (index < 0) {
            return x5.c_2.z("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        return x5.c_2.z("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    // Throws unless the object is a function of the expected arity.
    public static void checkFunctionArity(int arity, Object function) {
        // z8.g_2 supplies its own arity, and y8.a_2 through y8.r_2 map to arities 0 to 4. Any
        // other q8.a_2 maps to -1, which never matches. Null passes, and an object that is not a
        // q8.a_2 always fails.
        if (function != null && (!(function instanceof q8.a_2) || (function instanceof z8.g_2 ? ((z8.g_2) function).b()
                : function instanceof y8.a_2 ? 0
                : function instanceof y8.l_2 ? 1
                : function instanceof y8.p_2 ? 2 : function instanceof y8.q_2 ? 3 : function instanceof y8.r_2 ? 4 : -1) != arity)) {
            String expectedType = yr0.h("kotlin.jvm.functions.Function", arity);
            String message = n9.o_2.e(function.getClass().getName(), " cannot be cast to ", expectedType);
            ClassCastException exception = new ClassCastException(message);
            n5.a_2.a0(AppHelpers.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Every visited view without a holder under pooling_container_listener_holder_tag gets a new,
     * empty one attached.
     */
    public static final void notifyPoolingContainerRelease(View view) {
        n5.a_2.q(view, "<this>");
        d1_2 descendants = new d1_2(view, null);
        f9.c_2 viewIterator = new f9.c_2();
        viewIterator.d = n5.a_2.t(viewIterator, viewIterator, descendants);
        while (viewIterator.hasNext()) {
            View child = (View) viewIterator.next();
            t0.a_2 holder = (t0.a_2) child.getTag(R.id.pooling_container_listener_holder_tag);
            if (holder == null) {
                holder = new t0.a_2();
                child.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }
            ArrayList listeners = holder.a;
            int lastIndex = n5.a_2.E(listeners);
            if (-1 < lastIndex) {
                yr0.v(listeners.get(lastIndex));
                throw null;
            }
        }
    }

    /**
     * True when n5.a_2.C returns either of the two package names. C is called again for the second
     * comparison.
     */
    public static final boolean isFromPlayStore(Context context) {
        n5.a_2.q(context, "<this>");
        return n5.a_2.c("com.android.vending", n5.a_2.C(context))
                || n5.a_2.c("com.google.android.feedback", n5.a_2.C(context));
    }

    /**
     * Valid range is 0 <= index < size. A negative index is reported first, so checkIndex(-1, -5)
     * throws IndexOutOfBoundsException, not IllegalArgumentException.
     */
    public static void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = new StringBuilder(26).append("negative size: ").append(size).toString();
                throw new IllegalArgumentException(sizeMessage);
            }
            message = x5.c_2.z("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = x5.c_2.z("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Unlike checkIndex, index == size is accepted.
     */
    public static void checkPosition(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(positionIndexMessage(index, size, "index"));
        }
    }

    /**
     * Requires 0 <= start <= end <= size. Messages are checked in order: start, then end, then
     * their order. Example: start 2, end 1, size 5 reports that end is less than start.
     */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? x5.c_2.z("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : positionIndexMessage(end, size, "end index") : positionIndexMessage(start, size, "start index"));
        }
    }

    /**
     * Defaults when nothing is stored: full alarm at 100, low alarm at 20, alarm timeout "-1", low
     * alarm method "0". Timeout and method are stored as strings.
     */
    public static final int getFullAlarmLevel(Context context) {
        n5.a_2.q(context, "<this>");
        return getPrefs(context).getInt("FULL_ALARM_LEVEL", 100);
    }

    public static final String getAlarmTimeout(Service service) {
        return getPrefs(service).getString("ALARM_TIMEOUT", "-1");
    }

    /**
     * Same file name and mode as getPrefs, so the two return the same store.
     */
    public static final SharedPreferences getAppPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(i1.w_2.a(context), 0);
        n5.a_2.p(sharedPreferences, "getDefaultSharedPreferences(...)");
        return sharedPreferences;
    }

    public static final SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(i1.w_2.a(context), 0);
        n5.a_2.p(sharedPreferences, "getDefaultSharedPreferences(...)");
        return sharedPreferences;
    }

    public static final boolean isNotificationHidden(Context context) {
        n5.a_2.q(context, "<this>");
        return getPrefs(context).getBoolean("HIDE_NOTIFICATION", false);
    }

    public static final int getLowAlarmLevel(Context context) {
        n5.a_2.q(context, "<this>");
        return getPrefs(context).getInt("LOW_ALARM_LEVEL", 20);
    }

    public static final String getLowAlarmMethod(Context context) {
        n5.a_2.q(context, "<this>");
        String string = getPrefs(context).getString("LOW_ALARM_METHOD", "0");
        n5.a_2.n(string);
        return string;
    }

    public static final boolean isFromOverlay(Context context) {
        n5.a_2.q(context, "<this>");
        return getAppPrefs(context).getBoolean("IS_FROM_OVERLAY", false);
    }

    public static final boolean isFullAlarmEnabled(Context context) {
        n5.a_2.q(context, "<this>");
        return getPrefs(context).getBoolean("FULL_ALARM_ENABLED", true);
    }

    public static final String getLastCharging(Context context) {
        n5.a_2.q(context, "<this>");
        String string = getPrefs(context).getString("IS_LAST_CHARGING", "");
        n5.a_2.n(string);
        return string;
    }

    public static final boolean isLowAlarmEnabled(Context context) {
        n5.a_2.q(context, "<this>");
        return getPrefs(context).getBoolean("LOW_ALARM_ENABLED", true);
    }

    /**
     * Either flag alone is enough. Clearing IS_PRO while IS_SUBSCRIBED_SP stays true keeps this
     * returning true.
     */
    public static final boolean isPro(Context context) {
        n5.a_2.q(context, "<this>");
        return getPrefs(context).getBoolean("IS_PRO", false) || getPrefs(context).getBoolean("IS_SUBSCRIBED_SP", false);
    }

    public static final boolean isVibrationEnabled(Context context) {
        n5.a_2.q(context, "<this>");
        return getPrefs(context).getBoolean("VIBRATION", true);
    }

    // Initial capacity for a hash map expected to hold the given number of entries.
    public static int mapCapacity(int expectedSize) {
        // Examples: 0 gives 1, 2 gives 3, 3 gives 5 (3 / 0.75 + 1), 12 gives 17. Sizes of 2^30 or
        // more give Integer.MAX_VALUE, and negative sizes come back unchanged.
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
     * The cast is erased at runtime, so any Throwable propagates without being declared. The
     * return type only lets callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
