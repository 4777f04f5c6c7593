/*
 * Builds RoundRect values from edges and radii, and reads them back. Radii are Longs packed by
 * CornerRadius, with x in the high 32 bits and y in the low 32. roundRectWithCornerRadius unpacks
 * one radius and passes both halves to roundRectWithRadii, which repacks them and uses the result
 * for all four corners.
 */
package ui.geometry

import androidx.compose.ui.geometry.CornerRadius

fun roundRectWithRadii(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    radiusX: Float,
    radiusY: Float
): RoundRect {
    val topLeftRadius = CornerRadius(radiusX, radiusY).packedValue
    return RoundRect(
        left, top, right, bottom,
        topLeftRadius, topLeftRadius, topLeftRadius, topLeftRadius
    )
}

fun fromLTRB(
    rect: Rect2,
    topLeft: Long,
    topRight: Long,
    bottomRight: Long,
    bottomLeft: Long
): RoundRect = RoundRect(
    rect.left,
    rect.top,
    rect.right,
    rect.bottom,
    topLeft,
    topRight,
    bottomRight,
    bottomLeft
)

fun roundRectWithCornerRadius(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    cornerRadius: Long
): RoundRect = roundRectWithRadii(
    left, top, right, bottom,
    radiusX = Float.fromBits((cornerRadius shr 32).toInt()),
    radiusY = Float.fromBits((cornerRadius and 0xFFFFFFFF).toInt())
)

fun getBoundingRect(
    roundRect: RoundRect,
): Rect2 = Rect2(
    roundRect.left, roundRect.top, roundRect.right,
    roundRect.bottom
)

/**
 * Returns true only when all four corners hold the same packed value and its x and y halves have
 * identical bits, for example (4f, 4f) on every corner.
 */
fun isSimple(roundRect: RoundRect): Boolean {
    return with(roundRect.topLeftCornerRadius) {
        // x and y radius share the same bits
        val noShortRadius = this ushr 32 == this and 0xFFFFFFFF
        noShortRadius &&
            this == roundRect.topRightCornerRadius &&
            this == roundRect.bottomRightCornerRadius &&
            this == roundRect.bottomLeftCornerRadius
    }
}
