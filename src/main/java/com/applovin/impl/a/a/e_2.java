/*
 * A single Runnable that carries a tag and five captured objects, and on run casts the objects
 * back and passes them to one of two static methods chosen by the tag.
 */
package com.applovin.impl.a.a;

import android.view.View;
import android.view.ViewTreeObserver;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g_2;

// runnable-style callbacks
public final class e_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c, d, n, o;

    /**
     * The tag comes last in the parameter list, while the five objects keep their field order.
     */
    public e_2(Object b, Object c, Object d, Object n, Object o, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.n = n;
        this.o = o;
    }
    @Override
    public final void run() {
        switch (a) {
            // Tag 0 expects b to c, d, n and o to be the layout types cast here; otherwise the
            // casts throw ClassCastException.
            case 0:
                a_2.f(
                        (a_2) b,
                        (android.widget.FrameLayout) c,
                        (View) d,
                        (ViewTreeObserver) n,
                        (ViewTreeObserver.OnGlobalLayoutListener) o);
                break;
            // Any nonzero tag, not just 1, takes the mediation path.
            default:
                MediationServiceImpl.c(
                        (MediationServiceImpl) b,
                        (com.applovin.impl.mediation.b.c_2) c,
                        (g_2) d,
                        (android.app.Activity) n,
                        (com.applovin.impl.mediation.ads.a_2.a_3) o);
                break;
        }
    }
}
