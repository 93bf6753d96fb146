/*
 * Base for shape drawables holding a ShapeState whose clip-out rectangle is changed through
 * setRect.
 */
package app.common.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class BaseShapeDrawable extends p5.g_2 {
    public static final int DEFAULT_STATE = 0;
    public ShapeState shapeState;

    public BaseShapeDrawable(ShapeState shapeState) {
        super(shapeState);
        this.shapeState = shapeState;
    }

    @Override
    public final Drawable mutate() {
        // Builds a new ShapeState from the current one, so later setRect edits land on the new
        // object.
        this.shapeState = new ShapeState(shapeState);
        return this;
    }

    public final void setRect(float left, float top, float right, float bottom) {
        RectF rectF = this.shapeState.clipOutBounds;
        // Redraws only when a coordinate actually changes; the RectF is updated in place.
        if (left != rectF.left || top != rectF.top || right != rectF.right || bottom != rectF.bottom) {
            rectF.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
