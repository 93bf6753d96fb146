// Stand-in for androidx.fragment's package-private FragmentAnim.AnimationOrAnimator.
package androidx.fragment.app;

import android.animation.Animator;
import android.view.animation.Animation;

public final class y_2 {
    public final Animation animation;
    public final Animator animator;

    public y_2(Animation animation) {
        this.animation = animation;
        // A null animation is stored as is, whereas androidx's FragmentAnim.AnimationOrAnimator
        // throws IllegalStateException for it.
        this.animator = null;
    }

    public y_2(Animator animator) {
        this.animation = null;
        this.animator = animator;
    }
}
