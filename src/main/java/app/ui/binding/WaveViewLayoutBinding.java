/*
 * View binding for a screen built around a wave view: a constraint-layout root holding a
 * relative-layout container, a floating action button, a ripple-pulse layout, a text view and the
 * wave view itself. getRoot returns the constraint layout. All six references are final and are
 * assigned once by the constructor from its matching parameters, so a binding always points at the
 * views it was created with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gelitenight.waveview.library.WaveView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kuassivi.component.RipplePulseRelativeLayout;

public final class WaveViewLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RelativeLayout container;
    public final FloatingActionButton fab;
    public final RipplePulseRelativeLayout ripplePulseLayout;
    public final TextView textView;
    public final WaveView waveView;

    public WaveViewLayoutBinding(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, FloatingActionButton floatingActionButton, RipplePulseRelativeLayout ripplePulseRelativeLayout, TextView textView, WaveView waveView, int variant) {
        this.rootLayout = constraintLayout;
        this.container = relativeLayout;
        this.fab = floatingActionButton;
        this.ripplePulseLayout = ripplePulseRelativeLayout;
        this.textView = textView;
        this.waveView = waveView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
