/*
 * Styles a RecyclerView of cards so that they look like one rounded group. getItemOffsets spaces
 * the items and chooses a corner shape for each MaterialCardView from its adapter position.
 * onDrawOver then paints a 1 dp divider along the bottom of every item except the last. The
 * divider is drawn inside the dividerWidth gap that getItemOffsets reserves, so both methods
 * depend on that same width.
 */
package by.zalrezo.vas.ui.vas.bump.base

import by.zalrezo.core.android.utils.Android
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.ui.R
import by.zalrezo.vas.R as VasR
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel

class VasRoundCardCornerDecorator(context: Context) : RecyclerView.ItemDecoration() {
    private val dividerWidth = Android.dpToPxInt(1)
    private val defaultOffset = context.resources.getDimension(VasR.dimen.vas_default_offset).toInt()
    private val dividerPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.divider) }
    private val cornerRound = context.resources.getDimension(VasR.dimen.vas_corner_radius)

    private val shapeAppearanceForFirstItem = ShapeAppearanceModel.builder()
        .setTopLeftCorner(0, cornerRound)
        .setTopRightCorner(0, cornerRound)
        .setBottomLeftCorner(0, 0f)
        .setBottomRightCorner(0, 0f)
        .build()
    private val shapeAppearanceForLastItem = ShapeAppearanceModel.builder()
        .setBottomLeftCorner(0, cornerRound)
        .setBottomRightCorner(0, cornerRound)
        .setTopLeftCorner(0, 0f)
        .setTopRightCorner(0, 0f)
        .build()
    private val shapeAppearanceDefault = ShapeAppearanceModel.builder().setAllCornerSizes(0f).build()
    private val shapeAppearanceForOneItem = ShapeAppearanceModel.builder().setAllCornerSizes(cornerRound).build()

    private fun drawDivider(
        canvas: Canvas,
        reusableRect: Rect,
        child: View
    ) {
        // The divider is inset by the child's start and end margins so it lines up with the card;
        // children without margin layout params get no inset.
        val startMargin = (child.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { layoutParams ->
                MarginLayoutParamsCompat.getMarginStart(
                    layoutParams
                )
            }
            ?: 0
        val endMargin = (child.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { layoutParams ->
                MarginLayoutParamsCompat.getMarginEnd(
                    layoutParams
                )
            }
            ?: 0
        // The decorated bounds include the bottom offset, so this strip of dividerWidth pixels
        // exactly fills the gap reserved below the item.
        canvas.drawRect(
            Rect(
                reusableRect.left + startMargin,
                reusableRect.bottom - dividerWidth,
                reusableRect.right - endMargin,
                reusableRect.bottom
            ),
            dividerPaint
        )
    }

    /**
     * lastPosition is the item count, so only the final item and views with NO_POSITION get no
     * divider. For 5 items, positions 0 to 3 get a divider and position 4 does not.
     */
    private fun shouldHideDecoration(
        position: Int,
        lastPosition: Int
    ) = position >= lastPosition - 1 || position == RecyclerView.NO_POSITION

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val itemCount = (parent.adapter?.itemCount ?: 0)

        // The first item gets defaultOffset on top and the last gets defaultOffset below. Every
        // other item reserves only dividerWidth below, which is room for its line.
        outRect.set(
            0,
            if (position == 0) defaultOffset else 0,
            0,
            if (itemCount - 1 == position) defaultOffset else dividerWidth
        )

        if (view is MaterialCardView) {
            // The single-item case is checked first. Otherwise position 0 would match the
            // first-item shape and lose its rounded bottom corners.
            view.shapeAppearanceModel = when {
                itemCount - 1 == 0 -> shapeAppearanceForOneItem
                position == 0 -> shapeAppearanceForFirstItem
                position == itemCount - 1 -> shapeAppearanceForLastItem
                else -> shapeAppearanceDefault
            }
        }
    }

    /**
     * Reused for each child's decorated bounds during onDrawOver.
     */
    private val dividerRect = Rect()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        parent.children.forEach { child ->
            val childPosition = parent.getChildAdapterPosition(child)
            val lastPosition = parent.adapter?.itemCount ?: 0
            if (!shouldHideDecoration(childPosition, lastPosition)) {
                parent.getDecoratedBoundsWithMargins(child, dividerRect)
                drawDivider(canvas, dividerRect, child)
            }
        }
    }
}
