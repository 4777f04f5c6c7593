/*
 * Draws a grey placeholder: a rounded rectangle with 4 dp corners fills the bounds, and a resource
 * drawable is centred on top at its own intrinsic size. onBoundsChange stores the bounds and sizes
 * the inner drawable, and draw reads both, so bounds must be set before anything shows.
 */
package by.zalrezo.adverts.design.drawable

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

import by.zalrezo.adverts.design.R
import by.zalrezo.re.core.utils.Android

/**
 * Helper drawable for image placeholder
 */
class ImagePlaceholder(context: Context, @DrawableRes drawableRes: Int = R.drawable.ic_image_placeholder_general) : Drawable() {

    /**
     * May be null, and each use is guarded, so only the background is drawn then.
     */
    private val placeholder: Drawable? = ContextCompat.getDrawable(context, drawableRes)
    private val fillPaint: Paint
    private var boundsF: RectF

    init {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = GREY_COLOR
        this.fillPaint = paint
        // bounds is still empty here, so draw paints nothing until onBoundsChange replaces this.
        boundsF = RectF(bounds)
    }

    override fun draw(canvas: Canvas) {
        // first - draw rounded rect as background
        canvas.drawRoundRect(boundsF,
                Android.dp(4).toFloat(),
                Android.dp(4).toFloat(),
                fillPaint)
        // second - draw content on top of background in the center
        canvas.save()
        translateDrawableToCenter(canvas)
        placeholder?.draw(canvas)
        canvas.restore()
    }

    private fun translateDrawableToCenter(canvas: Canvas) {
        placeholder?.let {
            // Example: bounds 100x60 with a 24x24 icon give a translation of (38, 18). The icon's
            // sizes are halved as integers.
            canvas.translate(boundsF.width() / 2 - it.bounds.width() / 2,
                    boundsF.height() / 2 - it.bounds.height() / 2)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Puts the inner drawable at the origin so that the translation alone positions it.
        placeholder?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        boundsF = if (bounds != null) RectF(bounds) else RectF()
    }

    /**
     * Alpha and colour filters are ignored, and getOpacity always reports opaque.
     */
    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    companion object {
        private const val GREY_COLOR = 0xFFE8E9EC.toInt()
    }

}
