// Compile-only stand-in for an AppLovin SDK internal (ad view layout helper; SDK not served).
package com.applovin.impl.a.a;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class a_2 {
    public static void f(a_2 owner, FrameLayout frame, View view, ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
    }
}
