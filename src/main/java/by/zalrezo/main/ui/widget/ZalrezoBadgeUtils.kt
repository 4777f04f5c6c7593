package by.zalrezo.main.ui.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import by.zalrezo.re.core.kotlin.extensions.contains
import by.zalrezo.re.core.utils.Android

object ZalrezoBadgeUtils {

    fun attachBadge(viewGroup: ViewGroup, anchor: View) {
        // At most one badge per group: an existing ZalrezoBadgeView makes this a no-op, so repeated
        // calls are cheap.
        if (viewGroup.children.contains {
                it is ZalrezoBadgeView
            }) {
            return
        }

        val context = viewGroup.context
        val badgeView = ZalrezoBadgeView(context)
        viewGroup.addView(badgeView)

        // Margins use the anchor's position in viewGroup and its size, which only hold real values
        // after a completed layout pass.
        if (ViewCompat.isLaidOut(anchor) && !anchor.isLayoutRequested) {
            val anchorRectInBody = Rect()
            viewGroup.offsetDescendantRectToMyCoords(anchor, anchorRectInBody)

            val lp = badgeView.layoutParams as ViewGroup.MarginLayoutParams
            // Places the badge's left edge 2dp right of the anchor's horizontal centre and its top
            // 2dp above the anchor, e.g. right 100, width 40 gives left margin 80 + 2dp.
            lp.setMargins(anchorRectInBody.left + anchor.width - anchor.measuredWidth / 2 + Android.dp(2), anchorRectInBody.top - Android.dp(2), lp.rightMargin, lp.bottomMargin)
        } else {
            // The anchor has no layout yet: place the badge once its next layout pass is done.
            anchor.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the badge is positioned only once, not on every later
                    // layout of the anchor.
                    v?.removeOnLayoutChangeListener(this)

                    val anchorRectInBody = Rect()
                    viewGroup.offsetDescendantRectToMyCoords(anchor, anchorRectInBody)

                    val lp = badgeView.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(anchorRectInBody.left + anchor.width - anchor.measuredWidth / 2 + Android.dp(2), anchorRectInBody.top - Android.dp(2), lp.rightMargin, lp.bottomMargin)
                }
            })
        }
    }

    /**
     * Removes only the first badge found; with attachBadge there is never more than one.
     */
    fun removeBadge(viewGroup: ViewGroup) {
        viewGroup.children
            .firstOrNull { it is ZalrezoBadgeView }?.let {
                viewGroup.removeView(it)
            }
    }
}
