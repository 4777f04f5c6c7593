/*
 * Renders a price bubble marker on a newly allocated bitmap. The bubble is a pill with a 2dp
 * border in the palette's stroke colour and a small arrow below it. For a count above one, it
 * holds a count badge followed by the price. Otherwise it holds the price alone, next to a heart
 * for favourites or a crown for VIP items. Widths come from measured text with fixed minimums.
 * Drawing mutates two paints and two rectangles held by the instance, so calls on one instance
 * share that state.
 */
package map.marker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import by.zalrezo.core.android.utils.Android
import com.yandex.runtime.image.ImageProvider

class PriceMarkerImageProvider(
    private val count: Int,
    private val price: String,
    private val style: MarkerPalette,
    private val isFavorite: Boolean,
    private val isVip: Boolean
) : ImageProvider() {
    override fun getId(): String {
        // This is the cache key. It includes isVip, so a VIP marker and a non-VIP marker with the
        // same style, price, count and favourite state get different ids.
        return "$style" + "_$price" + "_$count" + "_$isFavorite" + "_$isVip"
    }

    companion object {
        /**
         * PADDING is in dp and is only turned into pixels through dpToPxInt, often after integer
         * arithmetic: PADDING / 2 is 4dp, PADDING / 2 - 1 is 3dp, and PADDING / 2 + 1 is 5dp.
         */
        private const val PADDING = 8
        /**
         * The bubble height in pixels. The arrow hangs below it inside a 42dp-tall bitmap.
         */
        private val BUBBLE_HEIGHT = Android.dpToPxInt(25).toFloat()
    }

    /**
     * Each round rect drawn reuses these, so every draw sets the bounds first. The second set of
     * bubbleBounds insets the first by 2dp on each side.
     */
    private val bubbleBounds = RectF(0f, 0f, 0f, 0f)
    private val countBounds = RectF(0f, 0f, 0f, 0f)

    private val textPaint = Paint().apply {
        textSize = Android.dpToPx(13f).toFloat()
        textAlign = Paint.Align.CENTER
        style = Paint.Style.FILL
        isAntiAlias = true
        color = this@PriceMarkerImageProvider.style.textColor
    }

    private val fillPaint = Paint()

    override fun getImage(): Bitmap {
        textPaint.color = style.textColor
        // Adds 8dp of width for the heart or crown, and none when the marker is neither VIP nor
        // favourite.
        val iconPadding = if (isVip || isFavorite) Android.dpToPxInt(PADDING) else Android.dpToPxInt(0)

        // A price shorter than eight characters is measured as the eight-character placeholder, so
        // short prices still get a bubble at least that wide. Longer prices use their own width.
        val priceTextWidth = textPaint
            .measureText(if (price.length < 8) "000 т.р." else price)
        // The badge width has a two-digit floor: a count of 7 measures "00", and 125 measures
        // itself. Then 4dp is added.
        val countTextWidth: Float = textPaint
            .measureText(
                if (count.toString().length < 2) {
                    "00"
                } else {
                    count.toString()
                }
            ) + Android.dpToPxInt(PADDING / 2)

        val fontMetrics = textPaint.fontMetrics

        // The y of the arrow tip, 5dp below the bubble's bottom edge, which is 30dp from the top.
        val CONTENT_HEIGHT = BUBBLE_HEIGHT + Android.dpToPxInt(PADDING / 2 + 1)

        // Halving and doubling just truncates BUBBLE_HEIGHT to whole pixels: 75.0 becomes 75.
        val circleSize = (BUBBLE_HEIGHT / 2 * 2).toInt()

        // Example at 3px per dp, with a 120px price and the VIP flag: 120 + 75 + 24 + 12 = 231px.
        val rectWidth = priceTextWidth.toInt() + circleSize + iconPadding + Android.dpToPxInt(PADDING / 2)

        // The bitmap is circleSize wider than rectWidth. That leaves room for countOffset, which
        // is about half a bubble height, or for the 20dp favourite extension added below.
        val bitmap = Bitmap.createBitmap(
            circleSize + rectWidth,
            Android.dpToPxInt(42),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)

        // The badge inset from the bubble's top-left, 3dp. It is also reused as the gap between
        // the badge and the price.
        val padding = Android.dpToPxInt(PADDING / 2 - 1)

        // Extra width on the left for the count badge
        val countOffset = if (count > 1) {
            // The paint is mutated here, and getImage reads it again. Align stays changed for
            // later calls on the same instance; the colour is reset at the start of each call.
            textPaint.textAlign = Paint.Align.LEFT
            (BUBBLE_HEIGHT / 2).toInt() - padding
        } else {
            0
        }
        // Example at 3px per dp: 75 / 2 = 37.5, truncated to 37, minus padding 9 gives countOffset
        // 28. A count of 3 therefore widens the bubble by 28px.
        var bubbleWidth = rectWidth + countOffset

        // Only a favourite with a count of exactly one gets 20dp more width and left-aligned text.
        // The favourite branch below checks this alignment.
        if (count == 1 && isFavorite) {
            bubbleWidth += Android.dpToPxInt(20)
            textPaint.textAlign = Paint.Align.LEFT
        }

        fillPaint.isAntiAlias = true
        fillPaint.color = style.strokeColor
        bubbleBounds.set(0f, 0f, bubbleWidth.toFloat(), BUBBLE_HEIGHT)
        // A radius of half the height makes both ends semicircles. This filled pill shows as a
        // border once the inset background pill covers it.
        canvas.drawRoundRect(bubbleBounds, BUBBLE_HEIGHT / 2, BUBBLE_HEIGHT / 2, fillPaint)

        fillPaint.color = style.backgroundColor
        bubbleBounds.set(
            Android.dpToPxInt(2).toFloat(),
            Android.dpToPxInt(2).toFloat(),
            bubbleWidth.toFloat() - Android.dpToPxInt(2),
            BUBBLE_HEIGHT - Android.dpToPxInt(2)
        )
        canvas.drawRoundRect(bubbleBounds, BUBBLE_HEIGHT / 2, BUBBLE_HEIGHT / 2, fillPaint)

        // The arrow is drawn twice, like the bubble. First comes a stroke-coloured triangle 10dp
        // wide on the bubble's bottom edge. Then a background triangle 2dp higher and 8dp wide
        // covers the seam, leaving a border only along the arrow's slanted sides.
        val arrowPath = Path()
        arrowPath.fillType = Path.FillType.EVEN_ODD
        val center = bubbleWidth / 2f
        arrowPath.moveTo(center - Android.dpToPxInt(PADDING / 2 + 1), BUBBLE_HEIGHT)
        arrowPath.lineTo(center, CONTENT_HEIGHT)
        arrowPath.lineTo(center + Android.dpToPxInt(PADDING / 2 + 1), BUBBLE_HEIGHT)
        arrowPath.close()

        fillPaint.color = style.strokeColor
        canvas.drawPath(arrowPath, fillPaint)

        val arrowPathInner = Path()
        arrowPathInner.fillType = Path.FillType.EVEN_ODD
        val centerInner = bubbleWidth / 2f
        arrowPathInner.moveTo(centerInner - Android.dpToPxInt(PADDING / 2), BUBBLE_HEIGHT - Android.dpToPxInt(2))
        arrowPathInner.lineTo(centerInner, CONTENT_HEIGHT - Android.dpToPxInt(2))
        arrowPathInner.lineTo(centerInner + Android.dpToPxInt(PADDING / 2), BUBBLE_HEIGHT - Android.dpToPxInt(2))
        arrowPathInner.close()

        fillPaint.color = style.backgroundColor
        canvas.drawPath(arrowPathInner, fillPaint)

        // Only the badge in the multi-count branch uses this colour.
        fillPaint.color = style.circleColor

        if (count > 1) {
            // The badge spans padding to padding + 2·countOffset vertically, which is roughly the
            // bubble height minus one padding. At 3px per dp that is 9 to 65 inside a 75px bubble.
            countBounds.set(
                padding.toFloat(),
                padding.toFloat(),
                countTextWidth.toFloat() + Android.dpToPxInt(PADDING / 2),
                countOffset * 2f + padding
            )
            canvas.drawRoundRect(countBounds, Android.dpToPxInt(20).toFloat(), Android.dpToPxInt(20).toFloat(), fillPaint)

            // Ascent is negative and descent positive, so subtracting half their sum centres the
            // glyphs on the bubble's middle line.
            val textCenterY = BUBBLE_HEIGHT / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2

            val priceTextPadding = Android.dpToPxInt(PADDING / 2 - 1)

            // The price must be drawn before the paint switches to the badge's text colour and
            // centre alignment. The paint is still left-aligned here, so x is the text's start,
            // 3dp past the badge.
            canvas.drawText(price, countBounds.right + priceTextPadding, textCenterY, textPaint)
            textPaint.color = style.circleTextColor
            textPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(count.toString(), countBounds.centerX(), BUBBLE_HEIGHT / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint)
        } else {
            // A count of one or below ends up here, including zero and negative counts.
            val iconSize = Android.dpToPxInt(16)
            if (isFavorite) {
                val textY = BUBBLE_HEIGHT / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2
                // With left alignment (count 1), the price ends before the heart; centred
                // (count 0), it keeps its place. The heart is centred 20dp in from the right.
                val priceX = bubbleWidth.toFloat() - priceTextWidth
                val leftAligned = textPaint.textAlign == Paint.Align.LEFT
                canvas.drawText(price, if (leftAligned) priceX - Android.dpToPxInt(20) - iconSize else priceX, textY, textPaint)
                val path = createHeartPath(
                    width = iconSize,
                    height = iconSize,
                    startX = bubbleWidth.toFloat() - Android.dpToPxInt(20)
                )
                // The heart is filled with textPaint, so it takes the palette's text colour, as
                // the crown below does.
                canvas.drawPath(path, textPaint)
            } else if (isVip) {
                // The crown sits at a fixed 8dp in and 7dp down from the bubble corner, regardless
                // of price width.
                val borderRadius = Android.dpToPxInt(8).toFloat()
                val startY = Android.dpToPxInt(7).toFloat()

                val path = crownPath(
                    width = iconSize,
                    height = iconSize,
                    offsetX = borderRadius,
                    offsetY = startY
                )

                canvas.drawPath(path, textPaint)

                val textY = BUBBLE_HEIGHT / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2
                // Alignment is centre here, so x is the text's centre. bubbleWidth minus
                // priceTextWidth is about circleSize + 12dp, so with a 25dp circleSize the price
                // centres near 49dp, right of the crown.
                canvas.drawText(price, bubbleWidth.toFloat() - priceTextWidth + Android.dpToPxInt(12), textY, textPaint)
            } else {
                val textY = BUBBLE_HEIGHT / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2
                canvas.drawText(price, bubbleWidth / 2f, textY, textPaint)
            }
        }

        return bitmap
    }

    override fun isCacheable(): Boolean = true

    /**
     * The heart's x runs from startX - 0.9·width to startX - 0.1·width, centred on startX - width
     * / 2. Its bottom tip is at height / 3 + 0.9·height from the bitmap top, about 19.7dp for
     * 16dp. Each moveTo starts a new contour: two lobe caps and two lower halves all meeting at
     * one point. Open contours are closed implicitly when the path is filled.
     */
    fun createHeartPath(width: Int, height: Int, startX: Float): Path = Path().apply {
        val tempTop = height / 3f
        val tempLeft = startX - width / 2f

        val widthUnit = width / 100f
        val spaceLeftBow = startX - 50 * widthUnit
        val heightUnit = height / 100f
        val tempTopBow = tempTop + 5 * heightUnit

        moveTo(tempLeft, tempTop + 33.33f * heightUnit)
        cubicTo(
            spaceLeftBow,
            tempTopBow,
            startX - 90 * widthUnit,
            tempTop + 10 * heightUnit,
            startX - 90 * widthUnit,
            tempTop + 33.33f * heightUnit
        )

        moveTo(startX - 90 * widthUnit, tempTop + 33.33f * heightUnit)

        cubicTo(
            startX - 90 * widthUnit,
            tempTop + 55 * heightUnit,
            startX - 65 * widthUnit,
            tempTop + 60 * heightUnit,
            spaceLeftBow,
            tempTop + 90 * heightUnit
        )
        lineTo(tempLeft, tempTop + 33.33f * heightUnit)

        moveTo(tempLeft, tempTop + 33.33f * heightUnit)
        cubicTo(
            spaceLeftBow,
            tempTopBow,
            startX - 10 * widthUnit,
            tempTop + 10 * heightUnit,
            startX - 10 * widthUnit,
            tempTop + 33.33f * heightUnit
        )

        moveTo(startX - 10 * widthUnit, tempTop + 33.33f * heightUnit)
        val tempLeftBow50 = startX - 50 * widthUnit
        cubicTo(
            startX - 10 * widthUnit,
            tempTop + 55 * heightUnit,
            startX - 35 * widthUnit,
            tempTop + 60 * heightUnit,
            tempLeftBow50,
            tempTop + 90 * heightUnit
        )
        lineTo(tempLeft, tempTop + 33.33f * heightUnit)

        moveTo(tempLeftBow50, tempTop + 90 * heightUnit)
        close()
    }
}
