/*
 * Draws the superclass shape with the clipOutBounds rectangle excluded, or draws it plainly when
 * that rectangle is empty.
 */
package app.common.ui;

import android.graphics.Canvas;
import android.graphics.Region;
import android.os.Build;

import r3.m0_2;

public final class ClipOutDrawable extends BaseShapeDrawable {

    public ClipOutDrawable(ShapeState shapeState) {
        super(shapeState);
    }

    @Override
    public final void g(Canvas canvas) {
        if (this.shapeState.clipOutBounds.isEmpty()) {
            super.g(canvas);
            return;
        }
        // save and restore bracket the clip, so it does not affect later drawing on the same
        // canvas.
        canvas.save();
        if (Build.VERSION.SDK_INT >= 26) {
            m0_2.f(canvas, this.shapeState.clipOutBounds);
        } else {
            canvas.clipRect(this.shapeState.clipOutBounds, Region.Op.DIFFERENCE);
        }
        super.g(canvas);
        canvas.restore();
    }
}
