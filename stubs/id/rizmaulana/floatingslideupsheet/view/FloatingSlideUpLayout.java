// Stand-in for FloatingSlideUpLayout of the floating-slide-up-sheet library (not served): a plain container.
package id.rizmaulana.floatingslideupsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingSlideUpLayout extends FrameLayout {
    public FloatingSlideUpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
