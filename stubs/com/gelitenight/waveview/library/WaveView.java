// Stand-in for com.gelitenight.waveview.library.WaveView (gelitenight WaveView library, not served).
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float waterLevelRatio = 0.5f;
    private float waveShiftRatio;
    private boolean showWave;
    private int backgroundColor;
    private int behindWaveColor = 0x28FFFFFF;
    private int frontWaveColor = 0x3CFFFFFF;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaterLevelRatio(float ratio) {
        waterLevelRatio = ratio;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    /** The fill behind the waves. */
    public void b(int color) {
        backgroundColor = color;
        invalidate();
    }

    /** The wave colours (library: setWaveColor(behindWaveColor, frontWaveColor)). */
    public void c(int behindWaveColor, int frontWaveColor) {
        this.behindWaveColor = behindWaveColor;
        this.frontWaveColor = frontWaveColor;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        drawWave(canvas, behindWaveColor, waveShiftRatio + 0.25f);
        drawWave(canvas, frontWaveColor, waveShiftRatio);
    }

    private void drawWave(Canvas canvas, int color, float shift) {
        int w = getWidth(), h = getHeight();
        float level = h * (1f - waterLevelRatio);
        // With showWave off this still paints a flat water body up to the level, unlike the
        // library, which draws no water until setShowWave(true).
        float amplitude = showWave ? h * 0.05f : 0f;
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * ((float) x / Math.max(w, 1) + shift)));
        }
        path.lineTo(w, h);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
