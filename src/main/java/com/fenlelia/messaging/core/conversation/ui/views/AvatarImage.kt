/*
 * Image view that center-crops its content and rounds all corners by a relative size of 0.5, which
 * makes the outline fully round; a square view becomes a circle.
 */
package com.fenlelia.messaging.core.conversation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize

class AvatarImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ShapeableImageView(context, attrs, defStyle) {

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(RelativeCornerSize(0.5f)).build()
    }
}
