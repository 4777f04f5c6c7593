/*
 * Keeps at most one badge view inside a container and places it by its margins near an anchor
 * view, using the anchor's position in the container's coordinates. If the anchor is already laid
 * out, the margins are computed at once. Otherwise a listener computes them once after the
 * anchor's next layout. Size and text are applied straight away in both cases.
 */
package ratings.badge

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.widget.badge.ZalrezoBadgeView

object BadgePlacer {

    /**
     * Reuses the first badge child of viewGroup or adds a new one, so repeated calls update a
     * single badge instead of stacking several.
     */
    fun showBadge(viewGroup: ViewGroup, anchor: View, text: String?) {
        var badge = viewGroup.children
            .filterIsInstance<ZalrezoBadgeView>()
            .firstOrNull()

        if (badge == null) {
            badge = ZalrezoBadgeView(viewGroup.context)
            viewGroup.addView(badge)
        }

        // The anchor's coordinates are only valid after a finished layout with none pending, so
        // otherwise positioning waits for the listener.
        if (anchor.isLaidOut && !anchor.isLayoutRequested) {
            val rect = Rect()
            // Offsetting an empty Rect into group coordinates gives the anchor's top-left corner
            // within viewGroup.
            viewGroup.offsetDescendantRectToMyCoords(anchor, rect)

            // The dot moves 4dp right, text longer than two characters moves 6dp left, and one or
            // two characters stay unshifted.
            val offset = if (text.isNullOrEmpty()) {
                Android.dpToPxInt(4)
            } else if (text.length > 2) {
                Android.dpToPxInt(-6)
            } else {
                Android.dpToPxInt(0)
            }

            val lp = badge.layoutParams as ViewGroup.MarginLayoutParams

            // Example with left 100, width 40 and 2x density for an empty dot: 100 + 40 - 20 + 8 =
            // 128 px; the top sits 3dp above the anchor.
            lp.setMargins(
                rect.left + anchor.width - (anchor.measuredWidth / 2) + offset,
                rect.top - Android.dpToPxInt(3),
                lp.rightMargin,
                lp.bottomMargin
            )
        } else {
            anchor.addOnLayoutChangeListener(BadgePositionListener(viewGroup, anchor, text, badge))
        }

        // Empty or null text shows a fixed 12dp dot, and any text makes the badge wrap its
        // content.
        val size = if (text.isNullOrEmpty()) Android.dpToPxInt(12) else ViewGroup.LayoutParams.WRAP_CONTENT
        badge.layoutParams = badge.layoutParams.apply {
            width = size
            height = size
        }
        badge.setText(text)
    }

    /**
     * Only the first badge child is removed, and a group with none is left unchanged.
     */
    fun removeBadge(viewGroup: ViewGroup) {
        viewGroup.children.firstOrNull { it is ZalrezoBadgeView }?.let {
            viewGroup.removeView(it)
        }
    }

    class BadgePositionListener(
        private val group: ViewGroup,
        private val anchor: View,
        private val text: String?,
        private val badge: ZalrezoBadgeView
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener unregisters first, so it positions the badge only on the first layout
            // after it is added.
            view.removeOnLayoutChangeListener(this)
            val rect = Rect()
            group.offsetDescendantRectToMyCoords(anchor, rect)

            val offset = if (text.isNullOrEmpty()) {
                Android.dpToPxInt(4)
            } else if (text.length > 2) {
                Android.dpToPxInt(-6)
            } else {
                Android.dpToPxInt(0)
            }

            val lp = badge.layoutParams as ViewGroup.MarginLayoutParams

            lp.setMargins(
                rect.left + anchor.width - (anchor.measuredWidth / 2) + offset,
                rect.top - Android.dpToPxInt(3),
                lp.rightMargin,
                lp.bottomMargin
            )
        }

    }
}
