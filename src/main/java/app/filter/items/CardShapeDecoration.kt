package app.filter.items

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.utils.Android
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.LazyThreadSafetyMode

/**
 * Этот декоратор меняет shape у MaterialCardView в recyclerView: последняя card получает закруглённые
 * углы сверху, а предыдущая card получает закруглённый или плоский shape в зависимости от текущего элемента.
 */
class CardShapeDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Corners radius в пикселях.
     */
    val cornerRadius: Float by lazy(LazyThreadSafetyMode.NONE) { Android.dpToPxInt(10).toFloat() }

    /**
     * Плоский shape без округления углов.
     */
    val flatShape: ShapeAppearanceModel by lazy(LazyThreadSafetyMode.NONE) {
        // All four corners have radius 0, so a card drawn with this shape has square corners.
        ShapeAppearanceModel.builder()
            .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
            .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
            .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
            .setTopRightCorner(CornerFamily.ROUNDED, 0f)
            .build()
    }

    /**
     * Shape с закруглёнными уголками сверху.
     */
    val roundedShape: ShapeAppearanceModel by lazy(LazyThreadSafetyMode.NONE) {
        // Only the top corners are rounded by cornerRadius; the bottom ones stay square so the
        // card joins flush with what follows.
        ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
            .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
            .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
            .build()
    }

    /**
     * Applies a shape to the cards of the list.
     * The last card gets the rounded shape.
     * Otherwise the card before the current item gets the rounded shape
     * if the current item is a card without background, and the flat shape if not.
     *
     * @see MaterialCardView
     * @see ShapeAppearanceModel
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The default offsets are kept; this decoration only changes card shapes and never adds
        // spacing.
        super.getItemOffsets(outRect, view, parent, state)

        // This can be RecyclerView.NO_POSITION while the view is being removed or the adapter is
        // changing.
        val adapterPosition = parent.getChildAdapterPosition(view)
        // With no adapter there is no item count to find the last card from, so nothing is
        // changed.
        val adapter = parent.adapter ?: return
        // This is a var because the prefix decrement below turns it into the last index, for
        // example 5 items gives 4.
        var itemCount = adapter.itemCount
        // Nothing is reshaped when the view has no adapter position.
        val item = view.takeIf { adapterPosition != RecyclerView.NO_POSITION } ?: return

        // The last card gets the rounded shape.
        if (item is MaterialCardView && adapterPosition == --itemCount)
            // The early return leaves the previous card untouched when the current card is the
            // last one.
            return item.setShapeAppearanceModel(roundedShape)

        // Previous adapter position.
        val adapterPositionBefore = adapterPosition - 1

        (adapterPositionBefore.takeIf { it >= 0 }
            ?.let { parent.findViewHolderForAdapterPosition(it)?.itemView } as? MaterialCardView)
            ?.setShapeAppearanceModel(
                if (item is MaterialCardView && item.background == null) roundedShape
                else flatShape,
            )
    }
}
