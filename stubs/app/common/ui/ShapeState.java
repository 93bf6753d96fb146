// Stand-in for material's CutoutDrawable.CutoutDrawableState (cutoutBounds as clipOutBounds).
package app.common.ui;

import android.graphics.RectF;

public class ShapeState {
    public final RectF clipOutBounds;

    public ShapeState(ShapeState other) {
        this.clipOutBounds = new RectF(other.clipOutBounds);
    }
}
