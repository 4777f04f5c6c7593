/*
 * Epoxy model for a spacer built from the space_divider layout, whose size, margins and background
 * are model attributes applied to the spaceDivider child on each bind.
 */
package app.epoxy.base

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.SimpleEpoxyModel

abstract class SpaceDividerModel : SimpleEpoxyModel(R.layout.space_divider) {

    @EpoxyAttribute
    var height = 0

    @EpoxyAttribute
    var background: Drawable? = null

    @EpoxyAttribute
    var marginLeft = 0

    @EpoxyAttribute
    var marginRight = 0

    @EpoxyAttribute
    var marginTop = 0

    @EpoxyAttribute
    var marginBottom = 0

    /**
     * Defaults to the parent's full width, while height defaults to 0.
     */
    @EpoxyAttribute
    var width = ViewGroup.LayoutParams.MATCH_PARENT

    override fun bind(view: View) {
        super.bind(view)

        val spaceDividerView = view.findViewById<View>(R.id.spaceDivider)
        spaceDividerView.applyLayout()
    }

    private fun View.applyLayout() {
        // Apply margins when the layout params support them
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            rightMargin = marginRight
            leftMargin = marginLeft
            topMargin = marginTop
            bottomMargin = marginBottom
        }

        // Size is written onto any existing layout params; if the view has none, its size is left
        // unchanged.
        layoutParams?.apply {
            height = this@SpaceDividerModel.height
            width = this@SpaceDividerModel.width
        }

        setBackground(this@SpaceDividerModel.background)
        // The divider cannot take focus, so focus moves past it.
        isFocusableInTouchMode = false
        isFocusable = false
    }
}
