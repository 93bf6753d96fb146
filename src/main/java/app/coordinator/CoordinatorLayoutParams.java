/*
 * Holds per-child layout settings for a coordinator layout: gravity, keyline, anchor, inset and
 * dodge edges, plus a behavior object built from XML. The attribute-set constructor reads the
 * styled attributes, resolves the behavior class name, creates the behavior through a reflective
 * constructor cached per thread, then passes these params to the behavior's c method. The
 * copy-style constructors take only size and margins from their source, so behavior, anchor and
 * the scroll and dodge flags keep their defaults of null, -1, false or zero.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import n9.o_2;

import androidx.coordinatorlayout.R;

import app.coordinator.b_2;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * True whenever the behavior attribute is present, even when its value is empty and behavior
     * stays null.
     */
    public boolean hasBehavior;
    public b_2 behavior;
    public int gravity = 0;
    public int keyline = 0;
    /**
     * -1 means no anchor gravity or anchor id was given; the attribute constructor uses the same
     * defaults.
     */
    public int anchorGravity = -1;
    public int anchorId = -1;
    public int dodgeInsetEdges = 0;
    public int insetEdge = 0;
    public final Rect insetRect = new Rect();
    public boolean didBlockInteraction;
    public View anchorDirectChild;
    public View anchorView;
    public boolean didAcceptTouchScroll;
    public boolean didAcceptNonTouchScroll;
    public boolean needsDodge;
    public int dodgeOffsetX;
    public int dodgeOffsetY;
    // CoordinatorLayout's own per-thread cache of behavior constructors is package-private.
    static final ThreadLocal<Map<String, Constructor<b_2>>> CONSTRUCTORS = new ThreadLocal<>();

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT, applied to both width and height.
        super(-2, -2);
    }

    /**
     * Type 0 returns the touch flag, type 1 the non-touch flag, and any other type false.
     */
    public final boolean didAcceptNestedScroll(int type) {
        if (type != 0) {
            if (type != 1) {
                return false;
            }
            return this.didAcceptNonTouchScroll;
        }
        return this.didAcceptTouchScroll;
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        b_2 behavior;
        // Each attribute below is read by its index in R.styleable.CoordinatorLayout_Layout, with
        // the default used when it is absent.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CoordinatorLayout_Layout);
        this.gravity = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.keyline = obtainStyledAttributes.getInteger(2, 0);
        this.anchorGravity = obtainStyledAttributes.getInteger(6, -1);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(5, 0);
        this.insetEdge = obtainStyledAttributes.getInt(4, 0);
        boolean hasValue = obtainStyledAttributes.hasValue(3);
        this.hasBehavior = hasValue;
        if (hasValue) {
            String string = obtainStyledAttributes.getString(3);
            String widgetPackage = CoordinatorLayout.class.getPackage().getName();
            if (TextUtils.isEmpty(string)) {
                behavior = null;
            } else {
                // Resolve relative or bare behavior class names to a full class name
                if (string.startsWith(".")) {
                    // A leading dot means the app's own package: ".MyBehavior" in app package x.y
                    // becomes x.y.MyBehavior.
                    string = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0) {
                    String widgetPackageName = CoordinatorLayout.class.getPackage().getName();
                    if (!TextUtils.isEmpty(widgetPackageName)) {
                        string = widgetPackageName + '.' + string;
                    }
                }
                try {
                    ThreadLocal<Map<String, Constructor<b_2>>> threadLocal = CONSTRUCTORS;
                    // The map is per thread, so it is read and filled without locking; each thread
                    // creates its own on first use.
                    Map<String, Constructor<b_2>> map = threadLocal.get();
                    if (map == null) {
                        map = new HashMap<>();
                        threadLocal.set(map);
                    }
                    Constructor<b_2> constructor = map.get(string);
                    if (constructor == null) {
                        // Loads the class without initializing it and looks up its public
                        // (Context, AttributeSet) constructor; a class without one fails with
                        // NoSuchMethodException, caught below.
                        constructor = (Constructor<b_2>) Class.forName(string, false, context.getClassLoader()).getConstructor(Context.class, AttributeSet.class);
                        constructor.setAccessible(true);
                        map.put(string, constructor);
                    }
                    // Only the constructor lookup is cached, keyed by the resolved name; each
                    // inflation still creates a new behavior instance.
                    behavior = constructor.newInstance(context, attributeSet);
                } catch (Exception exception) {
                    // Any failure, from a missing class to an exception thrown inside the
                    // behavior's constructor, is rethrown unchecked with the class name.
                    throw new RuntimeException(o_2.d("Could not inflate Behavior subclass ", string), exception);
                }
            }
            this.behavior = behavior;
        }
        obtainStyledAttributes.recycle();
        // Runs after recycling; an empty behavior value leaves behavior null, so c is not called.
        b_2 currentBehavior = this.behavior;
        if (currentBehavior != null) {
            currentBehavior.c(this);
        }
    }

    /**
     * Takes size and margins through MarginLayoutParams; none of the fields declared here are
     * copied.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        super(coordinatorLayoutParams);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    /**
     * Takes only width and height from a plain LayoutParams, so all margins start at zero.
     */
    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
