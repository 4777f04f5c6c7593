/*
 * Circular avatar image that depends on the avatar flag in the MessagingUI configuration.
 * featureEnabled is read once per view at construction. When it is false, the view starts GONE,
 * every later setVisibility call becomes GONE, and setEnabled calls are ignored.
 */
package com.oblera.domain.messaging.ui.conversation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.oblera.domain.messaging.ui.MessagingUI

internal class AvatarImage  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
):ShapeableImageView(context,attrs,defStyle)  {

    @VisibleForTesting
    internal val featureEnabled = MessagingUI.instance.configuration().isAvatarEnabled()

    init {
        this.scaleType = ImageView.ScaleType.CENTER_CROP
        // A relative corner size of 0.5 rounds each corner by half the view's size, so a square
        // view becomes a circle.
        val radius = 0.5f
        shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(RelativeCornerSize(radius))
            .build()

        if(!featureEnabled){
            visibility = View.GONE
        }
    }

    override fun setEnabled(enabled: Boolean) {
        if(featureEnabled) super.setEnabled(enabled)
    }

    override fun setVisibility(visibility: Int) {
     if(!featureEnabled){
         super.setVisibility(View.GONE)
     }else{
         super.setVisibility(visibility)
     }
    }
}
