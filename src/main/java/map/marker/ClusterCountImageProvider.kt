/*
 * Draws a round cluster marker. A stroke-coloured disc sits under a background-coloured disc, with
 * the count centred in the text colour, or a crown instead of the count for a single non-favourite
 * VIP item. The inner disc grows to fit the count's text box, so longer counts give bigger
 * bitmaps. The bitmap comes from Glide's bitmap pool. Drawing uses two paints owned by the
 * instance: one for the text and the crown, and one reused for both discs.
 */
package map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import by.zalrezo.core.android.utils.Android
import com.bumptech.glide.Glide
import com.yandex.runtime.image.ImageProvider
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

internal class ClusterCountImageProvider(
    private val count: Int,
    private val isVip: Boolean,
    private val isFavourite: Boolean,
    private val context: Context,
    private val style: MarkerStyle
) : ImageProvider() {
    /**
     * The id is the cache key for the cacheable image, so it must include every input that changes
     * the pixels. The vip and favourite flags are part of it.
     */
    override fun getId(): String = "text:$count,$style,$isVip,$isFavourite"

    companion object

    /**
     * Its colour never changes after construction, and getImage fills both the count text and the
     * crown with it.
     */
    private val textPaint = Paint().apply {
        textSize = Android.dpToPx(12f).toFloat()
        textAlign = Paint.Align.CENTER
        style = Paint.Style.FILL
        isAntiAlias = true
        color = this@ClusterCountImageProvider.style.textColor
    }

    private val circlePaint = Paint()

    override fun getImage(): Bitmap {
        val countString = "$count"
        val textWidth = textPaint.measureText(countString)

        // Y coordinate of the text isn't the top left, it's the baseline
        val fontMetrics = textPaint.fontMetrics
        // The absolute top plus the absolute bottom gives the full height a line of this font can
        // take. Together with textWidth, this forms the box whose diagonal must fit inside the
        // inner disc.
        val textBottom = with(fontMetrics) {
            (abs(bottom) + abs(top)).toDouble()
        }

        val diagonal = sqrt(textWidth * textWidth + textBottom * textBottom).toFloat()

        // The larger of the two wins, so short counts keep the minimum disc and long counts
        // enlarge it. Example with 1dp = 3px and text 20×16px: the diagonal is about 25.6, so half
        // plus 3 is 15.8. The minimum is 30 + 3 = 33, so the radius is 33.
        val insideRadius = max(MarkerDimensions.borderWidth + Android.dpToPx(1f), diagonal / 2 + Android.dpToPx(1f))
        val outsideRadius = insideRadius + Android.dpToPx(1f)
        val bitmapSize = (2 * outsideRadius + 0.5).toInt()

        val bitmap = Glide.get(context)
            .bitmapPool
            .get(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        circlePaint.isAntiAlias = true
        circlePaint.color = style.strokeColor

        val xCenter = bitmapSize / 2f
        val yCenter = bitmapSize / 2f

        canvas.drawCircle(xCenter, yCenter, outsideRadius, circlePaint)
        circlePaint.color = style.backgroundColor
        canvas.drawCircle(xCenter, yCenter, insideRadius, circlePaint)
        // Only a count of exactly one that is VIP and not favourite shows the crown. Every other
        // case prints the number.
        if (isVip && !isFavourite && count == 1) {
            val width = Android.dpToPxInt(16)
            val height = Android.dpToPxInt(16)
            val borderRadius = Android.dpToPxInt(5).toFloat()
            val startY = Android.dpToPxInt(6).toFloat()

            // The crown is 16dp square at a fixed 5dp, 6dp offset from the corner. It is not
            // computed from bitmapSize, so it does not follow the disc as it grows.
            val path = crownPath(
                width = width,
                height = height,
                offsetX = borderRadius,
                offsetY = startY
            )

            canvas.drawPath(path, textPaint)
        } else {
            // Ascent is negative and descent positive, so subtracting their half-sum puts the
            // glyphs' middle on the centre. bitmapSize / 2 is integer division, so an odd size
            // drops half a pixel.
            val textY = bitmapSize / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2
            canvas.drawText(countString, xCenter, textY, textPaint)
        }

        return bitmap
    }

    override fun isCacheable(): Boolean = true
}
