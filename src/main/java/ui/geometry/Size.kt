package ui.geometry

import kotlin.math.absoluteValue

@JvmInline
value class Size(val packedValue: Long) {
    /** The horizontal extent of this size */
    val width: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /** The vertical extent of this size */
    val height: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Whether this size encloses a non-zero area. Negative areas are considered empty.
     */
    val isEmpty: Boolean
        get() = packedValue == Unspecified.packedValue ||
            height <= 0 ||
            width <= 0

    /**
     * The lesser of the magnitudes of the [width] and the [height].
     */
    val minDimension: Float
        get() {
            // Signs are ignored here. For example, Size(-4, 3) gives 3.
            return minOf(width.absoluteValue, height.absoluteValue)
        }

    /** Binary operator for scaling [Size] instances. */
    operator fun times(operand: Float): Size =
        size(this.width * operand, this.height * operand)

    override fun toString() =
        if (packedValue != Unspecified.packedValue) "Size(${width.format(1)}, ${height.format(1)})"
        else "Size.Unspecified"

    /**
     * isEmpty has to check Unspecified explicitly. Comparisons with NaN are false, so a NaN width
     * and height would not count as empty on their own.
     */
    companion object {
        /**
         * An empty size, one with a zero width and a zero height.
         */
        val Zero = Size(0L)

        /**
         * A size whose [width] and [height] values are unknown (both NaN).
         */
        val Unspecified = Size(0x7FC000007FC00000L)
    }
}
