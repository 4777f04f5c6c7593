/*
 * Turns taxonomy filter parameters into BookingChips for a chip row. map sends each ParameterValue
 * subtype to its own method. Each method works out whether the chip is selected, and every method
 * except mapList marks a selected chip as closed. Titles come from the localized label, or, for a
 * chosen price range, from a formatted price string.
 */
package listing.mapping

import app.device.LocaleSource
import app.resources.StringProvider
import app.stories.BookingChips
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.resources.R
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem

class ParameterValueMapper(
    private val appLocale: LocaleSource,
    private val resourcesProvider: StringProvider,
) {

    /**
     * A bool chip counts as selected whenever its value is non-null, even if that value is false.
     * It has no right icon when unselected.
     */
    fun mapSimple(parameterValue: ParameterValue.BoolValue): BookingChips {
        val selected = parameterValue.value != null
        val title = parameterValue.label
            ?.localizeString(appLocale) ?: ""
        return BookingChips(
            id = parameterValue.id,
            title = title,
            isSelected = selected,
            showRightIconUnselected = false,
            closed = selected,
        )
    }

    /**
     * List chips are never marked closed. Instead they show how many values are picked.
     */
    fun mapList(parameterValue: ParameterValue.List): BookingChips {
        val selected = parameterValue.valueSet.isNotEmpty()
        val title = parameterValue.label
            ?.localizeString(appLocale) ?: ""
        // An empty set gives a null counter rather than 0, so no count is shown. For example,
        // three picked values give a counter of 3.
        val selectedCount = if (parameterValue.valueSet.isNotEmpty()) {
            parameterValue.valueSet.size
        } else null
        return BookingChips(
            id = parameterValue.id,
            title = title,
            isSelected = selected,
            counter = selectedCount,
        )
    }

    fun mapPriceRange(parameterValue: ParameterValue.RangeInputValue): BookingChips {
        val selected = parameterValue.from != null || parameterValue.to != null
        // When selected, the title shows the bounds instead of the label. The bounds are cut to
        // Int, so a from of 100.9 with no to shows the from-format with 100.
        val title = if (selected) {
            when {
                parameterValue.from != null && parameterValue.to != null -> {
                    resourcesProvider.getFormattedString(
                        R.string.booking_filter_price_formatter,
                        parameterValue.from?.toInt() ?: "",
                        parameterValue.to?.toInt() ?: "",
                    )
                }

                // Only to is set here, because the branch above already took the case where both
                // are set.
                parameterValue.from == null -> {
                    resourcesProvider.getFormattedString(
                        R.string.booking_filter_price_range_to_format,
                        parameterValue.to?.toInt() ?: "",
                    )
                }

                else -> {
                    resourcesProvider.getFormattedString(
                        R.string.booking_filter_price_range_from_format,
                        parameterValue.from?.toInt() ?: "",
                    )
                }
            }
        } else {
            parameterValue.label
                ?.localizeString(appLocale) ?: ""
        }
        return BookingChips(
            id = parameterValue.id,
            title = title,
            isSelected = selected,
            closed = selected,
        )
    }

    fun mapSelected(parameterValue: ParameterValue.SingleValue): BookingChips {
        // With no chosen value, the title falls back to the option whose value is "lst.d". If
        // there is no such option, the title is empty.
        val selectedParameter = parameterValue.value ?: parameterValue.values.firstOrNull {
            it.value == "lst.d"
        }
        // Selection depends only on the chosen value, so a fallback title still shows as
        // unselected.
        val selected = parameterValue.value != null
        return BookingChips(
            id = parameterValue.id,
            title = selectedParameter?.labels
                ?.localizeString(appLocale) ?: "",
            isSelected = selected,
            closed = selected,
        )
    }

    /**
     * Any type other than the four handled subtypes gives null, so callers must skip null chips.
     */
    fun <T> map(parameter: T): BookingChips? {
        return when (parameter) {
            is ParameterValue.List -> mapList(parameter)
            is ParameterValue.RangeInputValue -> mapPriceRange(parameter)
            is ParameterValue.SingleValue -> mapSelected(parameter)
            is ParameterValue.BoolValue -> mapSimple(parameter)
            else -> null
        }
    }
}
