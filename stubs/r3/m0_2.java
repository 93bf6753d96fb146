// Stand-in for an R8 API-26 outline (Canvas.clipOutRect).
package r3;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class m0_2 {
    public static void f(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
