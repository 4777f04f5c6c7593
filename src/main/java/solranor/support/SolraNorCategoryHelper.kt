/*
 * Supplies display resources for listing categories and rewrites kuf amounts in text. Icons come
 * from a fixed map keyed by parent id, with a default for every other id. Only one category id has
 * a booking description. formatKufsText replaces each digits-plus-"куфов" phrase with a plural
 * string chosen by the amount.
 */
package solranor.support

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.StringProvider
import by.zalrezo.re.ui.R.drawable
import by.zalrezo.resources.R.plurals
import by.zalrezo.resources.R.string

object SolraNorCategoryHelper {
    /**
     * The digits are optional, so " куфов" alone, together with its leading space, also matches
     * and is replaced.
     */
    private val kufSuffixRegex = Regex("\\d* куфов")

    // Parent category id to its icon
    private val categoryIcons = mapOf(
        1000L to drawable.ic_category_re,
        2000L to drawable.ic_category_auto,
        3000L to drawable.ic_category_laundry,
        4000L to drawable.ic_category_hobby,
        15000L to drawable.ic_category_appliances,
        16000L to drawable.ic_category_computer_tech,
        17000L to drawable.ic_category_phones,
        5000L to drawable.ic_category_electronics,
        6000L to drawable.ic_category_work,
        7000L to drawable.ic_category_other,
        8000L to drawable.ic_category_womencloth,
        9000L to drawable.ic_category_holidays,
        10000L to drawable.ic_category_plants,
        11000L to drawable.ic_category_animals,
        12000L to drawable.ic_category_toys,
        13000L to drawable.ic_category_services,
        14000L to drawable.ic_category_repair,
        19000L to drawable.ic_category_mencloth,
        18000L to drawable.ic_category_health,
        20000L to drawable.ic_category_ready_business,
        21000L to drawable.ic_category_furniture,
        25000L to drawable.ic_category_traveling,
    )

    fun formatKufsText(text: String, kufsAmount: Int, resourcedProvider: StringProvider): String {
        // The plural text is read with regex replacement syntax, so a dollar sign or backslash in
        // it has special meaning; a null plural string turns each match into nothing.
        return kufSuffixRegex.replace(text, resourcedProvider.getQuantityString(plurals.solranor_kufs_number, kufsAmount, kufsAmount) ?: "")
    }

    @StringRes
    fun getBookingDescriptionRes(category: Long?): Int? {
        return when (category) {
            // 25000 is the same key that categoryIcons maps to the traveling icon; every other id,
            // and null, gets no description.
            25000L -> string.solranor_category_booking_description
            else -> null
        }
    }

    @DrawableRes
    fun getCategoryIcon(parentId: Long): Int {
        // Any id absent from the map, such as 999L, gets the default icon.
        return categoryIcons[parentId] ?: drawable.ic_category_default
    }
}
