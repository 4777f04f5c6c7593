package appbar

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.R

/**
 * The view helpers the market listing's AppBarLayout (market.listing.ui.behaviour) calls: Material's
 * own are package-private to com.google.android.material.appbar, so these do the same with the
 * platform API (outline, state list animators on "elevation").
 */
object AppBarViewUtils {

    private val STATE_LIST_ANIMATOR_ATTRS = intArrayOf(android.R.attr.stateListAnimator)

    /** Shadows follow the view's bounds rather than its background. */
    fun setBoundsOutlineProvider(view: View) {
        view.outlineProvider = ViewOutlineProvider.BOUNDS
    }

    /** Applies the android:stateListAnimator given in XML or by the style, if any. */
    fun setStateListAnimatorFromAttrs(view: View, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val context = view.context
        val array = context.obtainStyledAttributes(attrs, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes)
        try {
            if (array.hasValue(0)) {
                view.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, array.getResourceId(0, 0))
            }
        } finally {
            array.recycle()
        }
    }

    /**
     * Elevation [elevation] while enabled, none while liftable but not lifted, none when disabled.
     */
    fun setElevationStateListAnimator(view: View, elevation: Float) {
        val duration = view.resources.getInteger(R.integer.app_bar_elevation_anim_duration).toLong()
        val animator = StateListAnimator()
        animator.addState(
            intArrayOf(android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted),
            ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(duration)
        )
        animator.addState(
            intArrayOf(android.R.attr.state_enabled),
            ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration)
        )
        animator.addState(IntArray(0), ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(0))
        view.stateListAnimator = animator
    }
}
