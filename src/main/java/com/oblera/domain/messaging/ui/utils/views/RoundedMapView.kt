package com.oblera.domain.messaging.ui.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.gms.maps.MapView
import com.oblera.domain.messaging.ui.R

/**
 * The map of a location message: a MapView whose top corners are rounded like the bubble holding
 * it (the bottom corners stay square, the title sits below the map). As the library's other copy
 * (com.fenlelia RoundedMapView) does it.
 */
class RoundedMapView(context: Context, attrs: AttributeSet?) : MapView(context, attrs) {

    private val cornerRadius: Float = context.resources.getDimension(R.dimen.mc_rounded_map_corner_radius)

    /** The clip of the view's bounds with rounded top corners, rebuilt when the view is laid out. */
    private val clipPath = Path()

    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f),
            Path.Direction.CW
        )
    }
}
