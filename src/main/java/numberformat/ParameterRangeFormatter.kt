package numberformat

import by.zalrezo.taxonomy.Parameter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Formats the two ends of a range parameter: as the search query value ("r:from,to") and as the
 * plain "from,to" pair that ParameterValue.withRawValue reads back.
 */
class ParameterRangeFormatter private constructor() {

    /**
     * Whole numbers with a dot separator and no grouping; fractions are dropped (half-even), so
     * 1234.5 becomes "1234".
     */
    private val numberFormat: DecimalFormat = DecimalFormat(
        "#",
        DecimalFormatSymbols().apply { decimalSeparator = '.' }
    ).apply { isGroupingUsed = false }

    /**
     * The query value of a range: an open end takes the parameter's bound (or the Int limit when
     * the parameter has none) and both ends are kept inside it, so 0..500 with from 100 and no to
     * gives "r:100,500". No ends at all give null.
     */
    fun formatRangeParam(param: Parameter, from: Float?, to: Float?): String? {
        val (lower, upper) = clamp(param, from, to) ?: return null
        return QUERY_RANGE_PREFIX + format(lower) + DELIMITER + format(upper)
    }

    /** The same ends as formatRangeParam, without the query prefix: "100,500". */
    fun clampedRange(param: Parameter, from: Float?, to: Float?): String? {
        val (lower, upper) = clamp(param, from, to) ?: return null
        return format(lower) + DELIMITER + format(upper)
    }

    /**
     * Both ends given as they are, with no bounds applied (booking calendar days):
     * "r:19000,19005".
     */
    fun formatRangeNormalized(param: Parameter, from: Float, to: Float): String =
        QUERY_RANGE_PREFIX + format(from) + DELIMITER + format(to)

    private fun clamp(param: Parameter, from: Float?, to: Float?): Pair<Float, Float>? {
        if (from == null && to == null) return null
        val lower = param.range?.lower?.toFloat() ?: Int.MIN_VALUE.toFloat()
        val upper = param.range?.upper?.toFloat() ?: Int.MAX_VALUE.toFloat()
        val fromValue = (from ?: lower).coerceIn(lower, maxOf(lower, upper))
        val toValue = (to ?: upper).coerceIn(lower, maxOf(lower, upper))
        return fromValue to toValue
    }

    private fun format(value: Float): String = numberFormat.format(value)

    companion object {
        private const val QUERY_RANGE_PREFIX = "r:"
        private const val DELIMITER = ","

        @JvmStatic
        val instance: ParameterRangeFormatter by lazy { ParameterRangeFormatter() }
    }
}
