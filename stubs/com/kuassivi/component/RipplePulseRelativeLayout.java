// Stand-in for com.kuassivi.component.RipplePulseRelativeLayout (kuassivi ripple-pulse library, not served).
package com.kuassivi.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RipplePulseRelativeLayout extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator pulse = ValueAnimator.ofFloat(0f, 1f);

    public RipplePulseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(0xFF1565C0);
        pulse.setDuration(1500);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.addUpdateListener(animation -> invalidate());
    }

    /** Starts the pulse (library: startPulse()). */
    public void d() {
        pulse.start();
    }

    /** Stops the pulse (library: stopPulse()). */
    public void e() {
        pulse.end();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!pulse.isRunning()) return;
        float fraction = (float) pulse.getAnimatedValue();
        paint.setAlpha((int) (255 * (1f - fraction)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, fraction * Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
