/*
 * Draws a ribbon shape made of a filled path body on the left and a resource drawable end part in
 * a fixed-width strip at the right edge. onBoundsChange lays out both pieces and rebuilds the
 * path. draw then paints the body first and the end part over it. setTintList colors both pieces
 * with one color.
 */
package app.listing.ribbon

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import by.zalrezo.core.android.utils.Android
import by.zalrezo.resources.R

/**
 * roundBottomLeftCorner decides, at every bounds change, whether the body path is built with
 * addRoundRect over cornerRadii or as a plain rectangle.
 */
class RibbonDrawable(
    context: Context,
    private val roundBottomLeftCorner: Boolean,
) : Drawable() {
    private val endWidth: Int = Android.dpToPxInt(10)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * mutate() keeps the tint set on this end part from reaching other users of the same resource
     * drawable; the !! throws if the resource cannot be loaded.
     */
    private val endPart: Drawable = ContextCompat.getDrawable(context, R.drawable.vas_ribbon_end_part)!!.mutate()
    private val bounds = RectF()
    private val path = Path()
    /**
     * Eight values, an x and y radius per corner, in the order Path.addRoundRect reads them:
     * top-left, top-right, bottom-right, bottom-left.
     */
    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    override fun draw(canvas: Canvas) {
        // The path is built only in onBoundsChange, so nothing is visible until bounds are set.
        canvas.drawPath(path, paint)
        endPart.draw(canvas)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun setAlpha(alpha: Int) {}

    /**
     * Example: with bounds 0,0,200,40 and endWidth 20, the body spans 0..180 and the end part
     * spans 180..200, both at full height.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Body fills everything left of the end part, which sits at the right edge
        this.bounds.set(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat() - endWidth,
            bounds.bottom.toFloat()
        )
        endPart.setBounds(
            bounds.right - endWidth,
            bounds.top,
            bounds.right,
            bounds.bottom
        )

        // Without reset, each bounds change would add a new shape on top of the old one.
        path.reset()

        if (roundBottomLeftCorner) {
            path.addRoundRect(this.bounds, cornerRadii, Path.Direction.CW)
        } else {
            path.addRect(this.bounds, Path.Direction.CW)
        }
    }

    override fun setTintList(tint: ColorStateList?) {
        super.setTintList(tint)

        if (tint != null) {
            // Only the default color is used, so state-specific colors are ignored; a null tint
            // leaves the current colors unchanged.
            val color = tint.defaultColor

            paint.color = color
            DrawableCompat.setTint(endPart, color)
        }
    }
}
