// Stand-in for material's SideSheetBehavior (material 1.8+, not in the served 1.4.0): its view reference o and state setter s.
package com.google.android.material.sidesheet;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference o;

    public void s(int state) {
    }
}
