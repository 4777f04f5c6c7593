/*
 * Builds the short readable texts shown for filter parameters: labelled value ranges, price ranges
 * with a currency, plain numeric ranges, and a region plus area location line. The three range
 * methods share one pattern: each bound is first turned into text or null, and then combined with
 * the localized from and to words. isAllAreasChosen only supports formatLocation's decision on
 * whether to show the region.
 */
package by.zalrezo.re.filter.formatter

import android.content.res.Resources
import by.zalrezo.re.core.formatter.NumberFormatter
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.kotlin.extensions.getDisplayValue
import by.zalrezo.re.filter.kotlin.extensions.getValue
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.taxonomy.backend.entity.ParameterValueItem

object ParameterValueFormatter {

    /**
     * Formats a from/to range of labelled values
     */
    fun formatRange(resources: Resources, locale: AppLocale, from: ParameterValueItem?,
                    to: ParameterValueItem?): String? {
        val fromText = resources.getString(R.string.from)
        val toText = resources.getString(R.string.to)

        val fromValue = from?.labels?.getValue(locale)
        val toValue = to?.labels?.getValue(locale)

        // With both bounds the result is "from A to B", collapsing to just the value when the
        // texts are equal, e.g. labels "2" and "2" give "2". One bound gives "from A" or "to B",
        // and no bounds give null.
        return when {
            fromValue != null && toValue != null -> {
                if (fromValue != toValue) {
                    "$fromText $fromValue $toText $toValue"
                } else {
                    fromValue
                }
            }
            fromValue != null -> {
                "$fromText $fromValue"
            }
            toValue != null -> {
                "$toText $toValue"
            }
            else -> null
        }
    }

    /**
     * formats field Price
     */
    fun formatRangePrice(resources: Resources, from: Float?, to: Float?, currency: String): String? {
        val fromText = resources.getString(R.string.from)
        val toText = resources.getString(R.string.to)

        // Each formatted number is followed by a space and the currency. Equality below is checked
        // on these strings, so bounds that format to the same text collapse into one value.
        val fromValue = from?.let { NumberFormatter.formatNumber(it) + " " + currency }
        val toValue = to?.let { NumberFormatter.formatNumber(it) + " " + currency }

        return when {
            fromValue != null && toValue != null -> {
                if (fromValue != toValue) {
                    "$fromText $fromValue $toText $toValue"
                } else {
                    fromValue
                }
            }
            fromValue != null -> {
                "$fromText $fromValue"
            }
            toValue != null -> {
                "$toText $toValue"
            }
            else -> null
        }
    }

    /**
     * formats input range type
     */
    fun formatRangeInput(resources: Resources, from: Float?, to: Float?): String? {
        val fromText = resources.getString(R.string.from)
        val toText = resources.getString(R.string.to)

        // Same rules as price formatting, but without a currency suffix.
        val fromValue = from?.let {  "${NumberFormatter.formatNumber(it)}" }
        val toValue = to?.let {  "${NumberFormatter.formatNumber(it)}" }

        return when {
            fromValue != null && toValue != null -> {
                if (fromValue != toValue) {
                    "$fromText $fromValue $toText $toValue"
                } else {
                    fromValue
                }
            }
            fromValue != null -> {
                "$fromText $fromValue"
            }
            toValue != null -> {
                "$toText $toValue"
            }
            else -> null
        }
    }

    /**
     * Region and Areas formatter
     */
    fun formatLocation(area: ParameterValue?, region: ParameterValue.Single?, locale: AppLocale): String? {
        // Null when no region is given; it then never leads the result.
        val regionArea = region?.let { region.getDisplayValue(locale) }
        var regionAreaString: String? = null


        val isMultiAreas = area is ParameterValue.List
        // Only a List area can count as all selected; a Single or null area never does.
        val isAllAreasSelected = if (area as? ParameterValue.List != null) {
            isAllAreasChosen(area)
        } else {
            false
        }


        // A null area leaves regionAreaString null.
        when (area) {
            is ParameterValue.Single -> {
                regionAreaString = area.getDisplayValue(locale)
            }
            is ParameterValue.List -> {
                regionAreaString = area.getDisplayValue(locale)
            }
            else -> null
        }

        // The region leads when it is known and the area is a single value, null, fully selected,
        // or a list of at most one value. For example, region R with single area A gives "R, A",
        // while a list with every option selected gives just "R". In all other cases, including a
        // null region, only the area text is returned.
        val finalString = if (regionArea != null && (!isMultiAreas || isAllAreasSelected ||
                    area as? ParameterValue.List != null && area.values.size <= 1)) {
            if (!regionAreaString.isNullOrEmpty() && !isAllAreasSelected) {
                "$regionArea, $regionAreaString"
            } else {
                regionArea
            }
        } else {
            regionAreaString
        }

        return finalString
    }

    /**
     * Returns true when every option appears among the values, and also when the option list is
     * empty. Extra values that are not options do not change the result.
     */
    private fun isAllAreasChosen(areaValue: ParameterValue.List): Boolean {
        areaValue.options.forEach {
            if (!areaValue.values.contains(it)) {
                return false
            }
        }
        return true
    }

}
