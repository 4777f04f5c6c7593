/*
 * Maps category ids to drawable resource ids using three fixed icon sets. The premium lookup
 * matches an exact category id and returns null on a miss. The regular and new lookups match a
 * parent id and fall back to a shared default drawable, so they never return null. The maps are
 * built once, when the object is first used, and are never changed afterwards.
 */
package app.category

import by.zalrezo.re.ui.R

object CategoryIconMapper {

    /**
     * There is only one entry, and its key 8110 is not a whole thousand, so an id floored to 8000
     * would miss it.
     */
    private val premiumIcons = mapOf(
        8110L to R.drawable.filter_ic_category_premium,
    )

    /**
     * Every key is a whole thousand, and the order of the entries has no effect on lookups.
     */
    private val regularIcons = mapOf(
        1000L to R.drawable.ic_category_re,
        2000L to R.drawable.ic_category_auto,
        3000L to R.drawable.ic_category_laundry,
        4000L to R.drawable.ic_category_hobby,
        15000L to R.drawable.ic_category_appliances,
        16000L to R.drawable.ic_category_computer_tech,
        17000L to R.drawable.ic_category_phones,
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
        19000L to R.drawable.ic_category_mencloth,
        18000L to R.drawable.ic_category_health,
        20000L to R.drawable.ic_category_ready_business,
        21000L to R.drawable.ic_category_furniture,
        25000L to R.drawable.ic_category_traveling,
    )

    /**
     * This map holds the same 22 keys as regularIcons, each paired with its _new variant drawable.
     */
    private val newIcons = mapOf(
        1000L to R.drawable.ic_category_re_new,
        2000L to R.drawable.ic_category_auto_new,
        3000L to R.drawable.ic_category_laundry_new,
        4000L to R.drawable.ic_category_hobby_new,
        15000L to R.drawable.ic_category_appliances_new,
        16000L to R.drawable.ic_category_computer_tech_new,
        17000L to R.drawable.ic_category_phones_new,
        5000L to R.drawable.ic_category_electronics_new,
        6000L to R.drawable.ic_category_work_new,
        7000L to R.drawable.ic_category_other_new,
        8000L to R.drawable.ic_category_womencloth_new,
        10000L to R.drawable.ic_category_plants_new,
        11000L to R.drawable.ic_category_animals_new,
        12000L to R.drawable.ic_category_toys_new,
        13000L to R.drawable.ic_category_services_new,
        14000L to R.drawable.ic_category_repair_new,
        19000L to R.drawable.ic_category_mencloth_new,
        18000L to R.drawable.ic_category_health_new,
        20000L to R.drawable.ic_category_ready_business_new,
        21000L to R.drawable.ic_category_furniture_new,
        25000L to R.drawable.ic_category_traveling_new,
        9000L to R.drawable.ic_category_holidays_new,
    )

    fun getPremiumIcon(categoryId: Long): Int? = premiumIcons[categoryId]

    /**
     * An id outside the keys, such as 1500 or 0, yields ic_category_default.
     */
    fun getRegularIcon(parentId: Long): Int = regularIcons[parentId] ?: R.drawable.ic_category_default

    fun getNewIcon(parentId: Long): Int = newIcons[parentId] ?: R.drawable.ic_category_default
}
