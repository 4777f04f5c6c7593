/*
 * Drawable that fills a rounded rectangle with the secondary surface color and centres an icon
 * inside it, a camera by default. onBoundsChange resets the icon to its intrinsic size at the
 * origin and copies the new bounds into the background rectangle that draw uses. Alpha and color
 * filters are ignored.
 */
package ui.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import by.zalrezo.compose.ui.R.drawable
import by.zalrezo.core.android.utils.Android
import androidx.core.content.ContextCompat

class CameraIconDrawable(
    context: Context,
    @DrawableRes drawableRes: Int = drawable.basic_ic_camera_filled
) : Drawable() {

    private val icon: Drawable? = ContextCompat.getDrawable(context, drawableRes)

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.secondary_surface)
    }

    /**
     * Copied from bounds at construction, which are empty by default, until onBoundsChange
     * replaces it.
     */
    private var backgroundRect = RectF(bounds)

    override fun draw(canvas: Canvas) {
        // draw background
        canvas.drawRoundRect(backgroundRect, Android.dpToPxInt(4).toFloat(), Android.dpToPxInt(4).toFloat(), backgroundPaint)

        canvas.save()
        icon?.let {
            // Shifts the icon by half the size difference in each direction; a 48-pixel background
            // with a 24-pixel icon moves it 12 pixels right and 12 pixels down.
            canvas.translate(backgroundRect.width() / 2 - it.bounds.width() / 2, backgroundRect.height() / 2 - it.bounds.height() / 2)
        }
        icon?.draw(canvas)

        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        backgroundRect = RectF(bounds)
    }
}
