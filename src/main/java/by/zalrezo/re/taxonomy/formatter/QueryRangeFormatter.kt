/*
 * Builds a range query string of the form "r:from,to" from two optional bounds. A missing bound is
 * filled from the parameter's range, and both ends are clamped into that range before each is
 * formatted with NumberFormatter.
 */
package by.zalrezo.re.taxonomy.formatter

import by.zalrezo.re.taxonomy.Parameter

internal object QueryRangeFormatter {

    fun getQuery(
        parameter: Parameter,
        from: Float?,
        to: Float?
    ): String? {
        if (from == null && to == null) return null

        // Without a range, the bounds fall back to the Int extremes as floats, so the given values
        // pass through effectively unclamped.
        val lower: Float = parameter.range?.lower?.toFloat() ?: Int.MIN_VALUE.toFloat()
        val upper: Float = parameter.range?.upper?.toFloat() ?: Int.MAX_VALUE.toFloat()

        var fromNumber = from ?: lower
        var toNumber = to ?: upper

        // Clamp both ends into the parameter's range
        if (fromNumber < lower)
            fromNumber = lower
        else if (fromNumber > upper)
            fromNumber = upper

        if (toNumber > upper)
            toNumber = upper
        else if (toNumber < lower)
            toNumber = lower

        // Example: with range 10..100, from 5 and to null, the result is "r:10,100".
        return "$QUERY_RANGE_PREFIX${NumberFormatter.formatNumber(fromNumber)}$QUERY_DELIMITER${NumberFormatter.formatNumber(toNumber)}"
    }

    private const val QUERY_RANGE_PREFIX: String = "r:"

    private const val QUERY_DELIMITER: String = ","
}
