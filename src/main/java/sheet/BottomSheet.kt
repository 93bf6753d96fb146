/*
 * Lazily builds a view tree of CoordinatorLayout, then NestedScrollView, then FrameLayout, where
 * the scroll view carries a BottomSheetBehavior. Reading sheetView creates root, which creates
 * scrollView, which in turn creates frameLayout, background and behavior. peekHeight is copied
 * into the behaviour only when behavior is first read, so it must be set before that. Later
 * changes to peekHeight do not reach the behaviour.
 */
package sheet

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.qualedex.battery.charge.alarm.R

/**
 * A sheet that slides up from the bottom of [container]. [contentView] must be a direct child of
 * the container: AlarmTask kind 3 moves it into [frameLayout], inside a NestedScrollView driven by
 * a real [BottomSheetBehavior], and puts [sheetView] (a full-size CoordinatorLayout) into the
 * container. Collapsed, [peekHeight] pixels of the sheet show.
 */
class BottomSheet(activity: Activity, @JvmField val container: ViewGroup) {

    @JvmField val context: Context = activity

    @JvmField var contentView: View? = null

    @JvmField var peekHeight = 0

    /** Colour resource of the sheet's background. */
    @JvmField var backgroundColor = R.color.white

    /**
     * 16 dp converted to pixels; for example, at density 2.0 it is 32 px.
     */
    @JvmField var cornerRadius = 16 * activity.resources.displayMetrics.density

    /** Kept for whoever wants to hear of the sheet; the sheet itself reads [behavior]. */
    @JvmField var sheetCallback: Any? = null

    /**
     * Exposed as Lazy so callers can check isInitialized or read value. The drawable becomes the
     * scroll view's background only when scrollView is built.
     */
    @JvmField val background: Lazy<GradientDrawable> = lazy { GradientDrawable() }

    @JvmField val frameLayout: Lazy<FrameLayout> = lazy { FrameLayout(context) }

    /** The real bottom-sheet behaviour of the sheet's scroll view; its state says whether the sheet is open. */
    val behavior: BottomSheetBehavior<NestedScrollView> by lazy {
        BottomSheetBehavior<NestedScrollView>().apply {
            peekHeight = this@BottomSheet.peekHeight
            // Because the sheet is not hideable, it can shrink to the peek height but never slide
            // fully off screen.
            isHideable = false
        }
    }

    @JvmField val scrollView: Lazy<NestedScrollView> = lazy {
        NestedScrollView(context).apply {
            addView(frameLayout.value, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            background = this@BottomSheet.background.value
            // CoordinatorLayout.LayoutParams carry the behaviour; plain LayoutParams would leave
            // the scroll view as an ordinary child.
            layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { behavior = this@BottomSheet.behavior }
        }
    }

    private val root: CoordinatorLayout by lazy { CoordinatorLayout(context).apply { addView(scrollView.value) } }

    /** True once the sheet has settled open (or is set to open before it is laid out). */
    val isExpanded: Boolean get() = behavior.state == BottomSheetBehavior.STATE_EXPANDED

    /** The full-size view that holds the sheet. */
    fun sheetView(): View = root
}
