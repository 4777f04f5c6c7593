/*
 * Maps a parent category id to the drawable resource id of its icon, with a default icon for ids
 * not in the table.
 */
package by.zalrezo.solranor.formatter

import by.zalrezo.solranor.R

object PelleMexFormatter {

    /**
     * Keys run in steps of 1000 from 1000 to 19000, so an id between steps, such as 1500, has no
     * entry.
     */
    private val icons = mapOf<Long, Int>(
        1000L to R.drawable.ic_category_re,
        2000L to R.drawable.ic_category_auto,
        3000L to R.drawable.ic_category_loundry,
        4000L to R.drawable.ic_category_hobby,
        5000L to R.drawable.ic_category_electronics,
        6000L to R.drawable.ic_category_work,
        7000L to R.drawable.ic_category_other,
        8000L to R.drawable.ic_category_womencloth,
        9000L to R.drawable.ic_category_holidays,
        10000L to R.drawable.ic_category_plants,
        11000L to R.drawable.ic_category_animals,
        12000L to R.drawable.ic_category_toys,
        13000L to R.drawable.ic_category_services,
        14000L to R.drawable.ic_category_repair,
        15000L to R.drawable.ic_category_appliances,
        16000L to R.drawable.ic_category_computer_tech,
        17000L to R.drawable.ic_category_phones,
        18000L to R.drawable.ic_category_health,
        19000L to R.drawable.ic_category_mencloth,
    )

    /**
     * Missing ids fall back to ic_category_default, so the nullable return is never null in
     * practice; for example, 20000 yields the default icon.
     */
    fun getParentIcon(parentId: Long): Int? = icons[parentId] ?: R.drawable.ic_category_default
}
