/*
 * Builds the short text shown on filter chips from the values picked in a filter. The three range
 * functions share one rule: each bound becomes an optional label, then the labels are joined with
 * the localized "from" and "to" words, and a null result means there is nothing to show.
 * formatRange takes its labels from the taxonomy items for the given locale, formatRangePrice adds
 * a currency after each number, and formatRangeInput uses the bare numbers. formatList joins the
 * labels of a list value with commas.
 */
package by.zalrezo.re.listing.formatter

import android.content.res.Resources
import by.zalrezo.re.core.formatter.NumberFormatter
import by.zalrezo.re.core.kotlin.extensions.getValue
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.listing.R
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.taxonomy.backend.entity.ParameterValueItem

object FilterChipsFormatter {
    fun formatRange(
        resources: Resources,
        locale: AppLocale,
        from: ParameterValueItem?,
        to: ParameterValueItem?
    ): String? {
        val fromString = resources.getString(R.string.from)
        val toString = resources.getString(R.string.to)

        // Each label is null when its bound is null or has no labels, so either side of the range
        // can be absent.
        val fromLabel = from?.labels?.getValue(locale)
        val toLabel = to?.labels?.getValue(locale)

        return if (fromLabel != null && toLabel != null) {
            // Equal labels collapse to one, so a range from 3 to 3 shows as "3" and not as "from 3
            // to 3".
            if (fromLabel != toLabel) {
                "$fromString $fromLabel $toString $toLabel"
            } else {
                fromLabel
            }
        } else if (fromLabel != null) {
            "$fromString $fromLabel"
        } else if (toLabel != null) {
            "$toString $toLabel"
        } else {
            // Null here lets the caller skip the chip when neither bound is set.
            null
        }
    }


    fun formatRangePrice(
        resources: Resources,
        from: Float?,
        to: Float?,
        currency: String
    ): String? {
        val fromString = resources.getString(R.string.from)
        val toString = resources.getString(R.string.to)

        // The currency is appended before the comparison below, so both bounds are compared as
        // full display strings.
        val fromLabel = from?.let { "${NumberFormatter.formatNumber(it)} $currency" }
        val toLabel = to?.let { "${NumberFormatter.formatNumber(it)} $currency" }

        return if (fromLabel != null && toLabel != null) {
            // The comparison uses the formatted text, so two floats that format the same way show
            // as a single amount.
            if (fromLabel != toLabel) {
                "$fromString $fromLabel $toString $toLabel"
            } else {
                fromLabel
            }
        } else if (fromLabel != null) {
            "$fromString $fromLabel"
        } else if (toLabel != null) {
            "$toString $toLabel"
        } else {
            null
        }
    }

    fun formatRangeInput(
        resources: Resources,
        from: Float?,
        to: Float?
    ): String? {
        val fromString = resources.getString(R.string.from)
        val toString = resources.getString(R.string.to)

        // Like the price version but without a currency, for free numeric inputs.
        val fromLabel = from?.let { NumberFormatter.formatNumber(it).toString() }
        val toLabel = to?.let { NumberFormatter.formatNumber(it).toString() }

        return if (fromLabel != null && toLabel != null) {
            if (fromLabel != toLabel) {
                "$fromString $fromLabel $toString $toLabel"
            } else {
                fromLabel
            }
        } else if (fromLabel != null) {
            "$fromString $fromLabel"
        } else if (toLabel != null) {
            "$toString $toLabel"
        } else {
            null
        }
    }

    fun formatList(
        value: ParameterValue.List,
        appLocale: AppLocale
    ): String? {
        // An empty list gives an empty string, not null, and a null item or label is written as
        // the text "null", because toString on a nullable value returns "null".
        return value.values.joinToString(", ") {
            it?.labels?.getValue(appLocale).toString()
        }
    }
}
