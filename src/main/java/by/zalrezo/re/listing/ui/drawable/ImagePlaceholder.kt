/*
 * Draws a grey rounded rectangle over its bounds and centres another drawable, kept at its
 * intrinsic size, on top. onBoundsChange keeps a float copy of the bounds and anchors the inner
 * drawable at the origin. draw then shifts the canvas so that anchored drawable lands in the
 * middle. Alpha and colour filters are ignored.
 */
package by.zalrezo.re.listing.ui.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.listing.R

class ImagePlaceholder(context: Context, @DrawableRes drawableRes: Int = R.drawable.ic_image_placeholder_general) : Drawable() {

    companion object {
        private const val GREY_COLOR = -1512980
    }

    private val placeholder = ContextCompat.getDrawable(context, drawableRes)
    private val fillPaint = Paint().apply { style = Paint.Style.FILL; color = GREY_COLOR }
    private var boundsF = RectF(bounds)

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(boundsF, Android.dp(4).toFloat(), Android.dp(4).toFloat(), fillPaint)
        // Save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save()
        translateDrawableToCenter(canvas)
        placeholder?.draw(canvas)
        canvas.restore()
    }

    /**
     * The shift is half the free space on each axis; 100 px bounds and a 24 px icon give 38 px.
     */
    private fun translateDrawableToCenter(canvas: Canvas) {
        placeholder?.run {
            canvas.translate(
                    (boundsF.width() / 2 - placeholder.bounds.width() / 2),
                    (boundsF.height() / 2 - placeholder.bounds.height() / 2)
            )
        }
    }

    override fun setAlpha(alpha: Int) {
        // Not used
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Not used
    }

    override fun getOpacity() = PixelFormat.OPAQUE

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Anchoring at the origin is what lets the canvas translation alone centre the drawable.
        placeholder?.setBounds(0, 0, placeholder.intrinsicWidth, placeholder.intrinsicHeight)
        boundsF = bounds?.let { RectF(it) } ?: RectF()
    }
}
