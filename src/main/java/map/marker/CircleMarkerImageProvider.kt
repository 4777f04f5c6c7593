/*
 * Draws a plain ring marker with no content: a stroke-coloured disc with a slightly smaller
 * background-coloured disc on top, on a square bitmap taken from Glide's bitmap pool. The size
 * depends only on the border width, so the id combines a fixed prefix with the style name and
 * changes only with the style.
 */
package map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import by.zalrezo.core.android.utils.Android
import com.bumptech.glide.Glide
import com.yandex.runtime.image.ImageProvider

internal class CircleMarkerImageProvider(
    private val context: Context,
    private val style: MarkerStyle
) : ImageProvider() {
    override fun getId(): String = "empty_circle_$style"

    private val paint = Paint()

    override fun getImage(): Bitmap {
        val insideRadius = MarkerDimensions.borderWidth + Android.dpToPx(1f)
        val outsideRadius = insideRadius + Android.dpToPx(1f)
        // Example with 1dp = 3px: borderWidth is 30, the inner radius is 33, the outer radius is
        // 36, and the side is (72 + 0.5).toInt() = 72. The added 0.5 rounds to the nearest pixel
        // instead of truncating.
        val bitmapSize = (2 * outsideRadius + 0.5).toInt()

        val bitmap = Glide.get(context)
            .bitmapPool
            .get(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        paint.isAntiAlias = true
        paint.color = style.strokeColor

        val xCenter = bitmapSize / 2f
        val yCenter = bitmapSize / 2f

        canvas.drawCircle(xCenter, yCenter, outsideRadius, paint)
        paint.color = style.backgroundColor
        canvas.drawCircle(xCenter, yCenter, insideRadius, paint)

        return bitmap
    }

    override fun isCacheable(): Boolean = true
}
