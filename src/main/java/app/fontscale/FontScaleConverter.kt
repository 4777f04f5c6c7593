package app.fontscale

import androidx.compose.ui.unit.fontscaling.MathUtils

/**
 * Both arrays must be ascending, since each one serves as the binary search source in one
 * direction.
 */
class FontScaleConverter(
    private val fromSp: FloatArray,
    private val toDp: FloatArray,
) :
    UnitConverter {
    init {
        // Only length and non-emptiness are checked, not ordering.
        require(fromSp.size == toDp.size && fromSp.isNotEmpty()) { "Array lengths must match and be nonzero" }
    }

    override fun dpToSp(dp: Float): Float {
        return interpolateValue(dp, toDp, fromSp)
    }

    override fun spToDp(sp: Float): Float {
        return interpolateValue(sp, fromSp, toDp)
    }

    /**
     * Arrays compare by identity, so equality and hashing use their contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        return fromSp.contentEquals(other.fromSp) && toDp.contentEquals(other.toDp)
    }

    override fun hashCode(): Int {
        var result = fromSp.contentHashCode()
        result = 31 * result + toDp.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${fromSp.contentToString()}, toDpValues=${toDp.contentToString()}}"
    }

    companion object {
        /**
         * Approximates value by piecewise linear interpolation on the data points in sourceValues and
         * targetValues. Values beyond the last data point are scaled by the ratio of the last data point.
         *
         * @param sourceValue          a value to be approximated
         * @param sourceValues         an array sourceValues[i] describes the monotonic source unit to evaluate the approximation
         *                             at
         * @param targetValues         an array targetValues[i] corresponds to the value of the target unit at sourceValue[i]
         * @return a value approximating sourceValue
         */
        fun interpolateValue(
            sourceValue: Float,
            sourceValues: FloatArray,
            targetValues: FloatArray,
        ): Float {
            // Negative inputs are mapped by their magnitude and then given the original sign back.
            val absoluteValue = Math.abs(sourceValue)
            val valueSign = Math.signum(sourceValue)
            val sourceIndex = sourceValues.binarySearch(absoluteValue)
            if (sourceIndex >= 0) {
                // Found an exact match for value, don't interpolate.
                return valueSign * targetValues[sourceIndex]
            } else {
                // (-(insertion point) - 1)
                val insertionPoint = sourceIndex.inv()

                // [insertionPoint-1, insertionPoint] is the segment we are interpolating over.
                val rangeStart = insertionPoint - 1
                val rangeEnd = insertionPoint
                // Past the last data point: scale by the ratio of the last item.
                if (rangeStart >= sourceValues.size - 1) {
                    val lastSource = sourceValues[sourceValues.size - 1]
                    val lastTarget = targetValues[sourceValues.size - 1]
                    // Prevents division by zero when the last point is 0.
                    if (lastSource == 0.0f) {
                        return 0.0f
                    }
                    return sourceValue * (lastTarget / lastSource)
                }

                // Then, do a touch of linear interpolation.
                val x1: Float
                val y1: Float
                val x2: Float
                val y2: Float
                // Example with the same arrays: sp 4 lies on the line from (0, 0) to (8, 8) and
                // gives 4.
                if (rangeStart == -1) {
                    // Below the first item: interpolate from the origin.
                    x1 = 0.0f
                    y1 = 0.0f
                    x2 = sourceValues[0]
                    y2 = targetValues[0]
                } else {
                    x1 = sourceValues[rangeStart]
                    y1 = targetValues[rangeStart]
                    x2 = sourceValues[rangeEnd]
                    y2 = targetValues[rangeEnd]
                }

                // Example with the same arrays: sp 15 lies between (10, 12) and (20, 30) and gives
                // 12 + 0.5 * 18 = 21.
                val interpolatedResult = MathUtils.constrainedMap(y1, y2, x1, x2, absoluteValue)
                return valueSign * interpolatedResult
            }
        }
    }
}
