/*
 * Creates the animator on the first start and reuses it afterwards. Repeated start and stop pairs
 * therefore share one ObjectAnimator, which sweeps waveShiftRatio from 0 to 1 each second without
 * end.
 */
package wave;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

/** Runs the wave animation of a WaveView (the alarm screens and the home tab). */
public final class WaveHelper {
    private final WaveView waveView;
    private ObjectAnimator shift;

    public WaveHelper(WaveView waveView) {
        this.waveView = waveView;
    }

    public void start() {
        waveView.setShowWave(true);
        if (shift == null) {
            shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
            shift.setRepeatCount(ValueAnimator.INFINITE);
            shift.setDuration(1000);
            shift.setInterpolator(new LinearInterpolator());
        }
        shift.start();
    }

    public void stop() {
        if (shift != null) {
            // end() jumps to the end value, ratio 1, instead of freezing the wave where it is;
            // setShowWave stays true.
            shift.end();
        }
    }
}
