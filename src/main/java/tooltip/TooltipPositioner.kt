/*
 * Places a popup on the requested side of its anchor, with gap pixels between them, and keeps it
 * margin pixels inside the window where the clamps allow. The cross-axis position centers the
 * popup on the anchor and is clamped to both window edges. The main-axis position is clamped only
 * toward the window edge it faces. After choosing the offset, it reports where the anchor's center
 * falls along the popup's edge, through the optional callback. That report runs on every call to
 * calculatePosition.
 */
package tooltip

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

import by.zalrezo.compose.designsystem.widgets.tooltip.TooltipSide

class TooltipPositioner(
    private val side: TooltipSide,
    private val gap: Int,
    private val margin: Int,
    private val onTailFractionChanged: ((Float) -> Unit)?
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val width = popupContentSize.width
        val height = popupContentSize.height
        val anchorCenterX = anchorBounds.left + anchorBounds.width / 2
        val anchorCenterY = anchorBounds.top + anchorBounds.height / 2
        val minX = margin
        val minY = margin
        // The maxOf keeps the upper bound at or above the lower one, so coerceIn cannot throw when
        // the popup is too big for the window. For example, window width 300, popup width 290 and
        // margin 8 give 2, which is raised to 8, so the popup is pinned at the margin.
        val maxX = maxOf(minX, windowSize.width - width - margin)
        val maxY = maxOf(minY, windowSize.height - height - margin)
        val (x, y) = when (side) {
            TooltipSide.TOP -> {
                // Worked case: an anchor center of 20, a width of 100 and a margin of 8 give -30,
                // which clamps to 8. The popup then no longer centers on the anchor.
                val candidateX = (anchorCenterX - width / 2).coerceIn(minX, maxX)
                // Only the top margin is enforced here. If the popup is pushed down to the margin,
                // it can overlap the anchor rather than moving to another side.
                val candidateY = (anchorBounds.top - height - gap).coerceAtLeast(minY)
                candidateX to candidateY
            }

            TooltipSide.BOTTOM -> {
                val candidateX = (anchorCenterX - width / 2).coerceIn(minX, maxX)
                val candidateY = (anchorBounds.bottom + gap).coerceAtMost(maxY)
                candidateX to candidateY
            }

            TooltipSide.START -> {
                // START always uses the anchor's left edge, whatever the layout direction.
                val candidateX = (anchorBounds.left - width - gap).coerceAtLeast(minX)
                val candidateY = (anchorCenterY - height / 2).coerceIn(minY, maxY)
                candidateX to candidateY
            }

            TooltipSide.END -> {
                val candidateX = (anchorBounds.right + gap).coerceAtMost(maxX)
                val candidateY = (anchorCenterY - height / 2).coerceIn(minY, maxY)
                candidateX to candidateY
            }
        }

        // Position of the anchor's center along the tooltip edge, as a fraction of its size.
        val tailFraction = when (side) {
            // This fraction shows how far the clamping shifted the popup. Continuing the example,
            // (20 - 8) / 100 gives 0.12, and values outside 0..1 are clamped. A zero width falls
            // back to the center, 0.5, instead of dividing by zero.
            TooltipSide.TOP, TooltipSide.BOTTOM -> {
                if (width > 0) {
                    ((anchorCenterX - x).toFloat() / width).coerceIn(0f, 1f)
                } else {
                    0.5f
                }
            }

            TooltipSide.START, TooltipSide.END -> {
                if (height > 0) {
                    ((anchorCenterY - y).toFloat() / height).coerceIn(0f, 1f)
                } else {
                    0.5f
                }
            }
        }
        // The callback fires during positioning, before the offset is returned.
        onTailFractionChanged?.invoke(tailFraction)

        return IntOffset(x, y)
    }
}
