package ui.geometry

import androidx.compose.ui.geometry.CornerRadius

/**
 * A rectangle with rounded corners. Each corner radius is packed as its x radius in the high
 * 32 bits and its y radius in the low 32 bits of a [Long].
 */
class RoundRect(
    /** The left edge */
    val left: Float,

    /** The top edge */
    val top: Float,

    /** The right edge */
    val right: Float,

    /** The bottom edge */
    val bottom: Float,

    /** The top left corner radius, packed as x and y */
    val topLeftCornerRadius: Long,

    /** The top right corner radius, packed as x and y */
    val topRightCornerRadius: Long,

    /** The bottom right corner radius, packed as x and y */
    val bottomRightCornerRadius: Long,

    /** The bottom left corner radius, packed as x and y */
    val bottomLeftCornerRadius: Long,
) {
    /** The height of the rectangle */
    val height: Float
        get() = bottom - top

    /** The width of the rectangle */
    val width: Float
        get() = right - left

    /**
     * Zero has all edges at 0 and every corner radius set to CornerRadius.Zero.
     */
    companion object {
        val Zero = roundRectWithCornerRadius(0.0f, 0.0f, 0.0f, 0.0f, CornerRadius.Zero.packedValue)
    }

    /**
     * Floats are compared with compareTo, so NaN equals NaN and -0.0 differs from 0.0. Radii are
     * compared as raw packed bits.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRect) return false

        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        if (topLeftCornerRadius != other.topLeftCornerRadius) return false
        if (topRightCornerRadius != other.topRightCornerRadius) return false
        if (bottomRightCornerRadius != other.bottomRightCornerRadius) return false
        if (bottomLeftCornerRadius != other.bottomLeftCornerRadius) return false

        return true
    }

    /**
     * This stays consistent with equals because Float.hashCode works on the float's bits, which
     * also separate -0.0 from 0.0.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + topLeftCornerRadius.hashCode()
        result = 31 * result + topRightCornerRadius.hashCode()
        result = 31 * result + bottomRightCornerRadius.hashCode()
        result = 31 * result + bottomLeftCornerRadius.hashCode()
        return result
    }

    override fun toString(): String {
        // These undo the packing: the x radius sits in the high 32 bits and the y radius in the
        // low 32 bits.
        fun Long.x() = Float.fromBits((this shr 32).toInt())
        fun Long.y() = Float.fromBits((this and 0xFFFFFFFFL).toInt())
        val rect = left.format(1) + ", " + top.format(1) + ", " + right.format(1) + ", " + bottom.format(1)
        // The short form is used only when all four packed radii are bit-for-bit equal.
        return if (topLeftCornerRadius == topRightCornerRadius &&
            topRightCornerRadius == bottomRightCornerRadius &&
            (bottomRightCornerRadius == bottomLeftCornerRadius)
        ) {
            // This is a float comparison, so a NaN radius never matches itself and falls through
            // to the separate x and y form.
            if (topLeftCornerRadius.x() == topLeftCornerRadius.y()) {
                "RoundRect(rect=$rect, radius=${topLeftCornerRadius.x().format(1)})"
            } else {
                "RoundRect(rect=$rect, x=${topLeftCornerRadius.x().format(1)}, y=${
                    topLeftCornerRadius.y()
                        .format(1)
                })"
            }
        } else {
            "RoundRect(rect=$rect, topLeft=${CornerRadius(topLeftCornerRadius)}, " +
                "topRight=${CornerRadius(
                    topRightCornerRadius
                )}, " +
                "bottomRight=${CornerRadius(bottomRightCornerRadius)}, " +
                "bottomLeft=${CornerRadius(
                    bottomLeftCornerRadius
                )})"
        }
    }
}
