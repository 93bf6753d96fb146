// Stand-in for material's MaterialShapeDrawable under its obfuscated name (state constructor; g = drawStrokeShape).
package p5;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class g_2 extends Drawable {
    public g_2(Object state) {
    }

    public void g(Canvas canvas) {
    }

    /**
     * Draws nothing, while MaterialShapeDrawable paints its shape.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
