/*
 * Maps each rental category to its rent parameter and to the value that marks day-by-day rent, and
 * classifies filters by rent and deal type. Two key sets run in parallel: full names such as
 * "rent_type" on ParameterValue maps, and short names such as "rnt" on plain string maps.
 * rentPairFor holds the per-category name and values that the conversion and matching functions
 * compare against. Categories other than REAL_ESTATE, APARTMENTS and AUTO have no rent parameter
 * and yield null or false.
 */
package filter.state

import by.zalrezo.filter.Filter
import by.zalrezo.taxonomy.ParameterValue

val Filter.rentParameterValue: ParameterValue?
    get() = parameterValues().getRentParameter(categoryId)

/**
 * Returns null for a null or unknown category, or when the category's key is absent.
 */
fun Map<String, ParameterValue>.getRentParameter(categoryId: Long?) =
    when (categoryId) {
        Category.REAL_ESTATE -> this["rent_type"]
        Category.APARTMENTS -> this["house_rent_period"]
        Category.AUTO -> this["rental_type"]
        else -> null
    }

fun convertRentParameter(
    currentRentParameterValue: ParameterValue,
    fromCategoryId: Long,
    toCategoryId: Long
): Pair<String, String>? {
    // First checks whether the current value is the source category's day value, then maps that
    // flag into the target category's terms. For example, REAL_ESTATE with "2" gives true, and the
    // APARTMENTS target gives ("house_rent_period", "1"). Any non-day value is treated as
    // long-term, so "1" from REAL_ESTATE becomes ("house_rent_period", "10"). An unknown source or
    // target gives null.
    return when (fromCategoryId) {
        Category.REAL_ESTATE -> currentRentParameterValue.isValue("2")
        Category.APARTMENTS -> currentRentParameterValue.isValue("1")
        Category.AUTO -> currentRentParameterValue.isValue("2")
        else -> null
    }?.let { rentPairFor(toCategoryId, it) }
}

private fun rentPair(
    isRentDay: Boolean,
    paramName: String,
    rentDayValue: String,
    rentDayLong: String
): Pair<String, String> {
    return paramName to if (isRentDay) rentDayValue else rentDayLong
}

private infix fun ParameterValue.isValue(expected: String) = serializedValue == expected

/**
 * Gives the parameter name plus the day or long-term value for a category, or null if the category
 * has no rent parameter.
 */
fun rentPairFor(categoryId: Long?, isRentDay: Boolean): Pair<String, String>? =
    when (categoryId) {
        Category.REAL_ESTATE -> rentPair(isRentDay, "rent_type", rentDayValue = "2", rentDayLong = "1")
        Category.APARTMENTS -> rentPair(isRentDay, "house_rent_period", rentDayValue = "1", rentDayLong = "10")
        Category.AUTO -> rentPair(isRentDay, "rental_type", rentDayValue = "2", rentDayLong = "3")
        else -> null
    }

/**
 * Reads a string-keyed map where "cat" holds the category id; a missing or non-numeric id gives
 * false.
 */
fun Map<String, String>.matchesRentCategory(): Boolean {
    val categoryId = this["cat"]?.toLongOrNull() ?: return false

    if (categoryId == Category.REAL_ESTATE_COMPANY || categoryId == Category.APARTMENTS_COMPANY) {
        return true
    }

    // A value containing a colon is reduced to the part after the first colon, so "x:2" becomes
    // "2". A value without one is used as is.
    val rentType = getRentParamValue(categoryId)
        ?.takeIf { ":" in it }
        ?.split(":")
        ?.getOrNull(1)
        ?: getRentParamValue(categoryId)

    val rentPair = rentPairFor(categoryId, isRentDay = true) ?: return false
    // Matches only the day value, so a long-term rent value returns false.
    return rentType == rentPair.second
}

val Filter.isLetFilter: Boolean get() = parameterValues().isLet()

fun Map<String, ParameterValue>.isLet() = this["type"]?.serializedValue == "let"

val Filter.isSellFilter: Boolean get() = parameterValues().isSell()

fun Map<String, ParameterValue>.isSell() = this["type"]?.serializedValue == "sell"

/**
 * True when the rent parameter holds the category's day value, or when the category is
 * REAL_ESTATE_COMPANY, which has no rent parameter of its own.
 */
val Filter.isRentCategory: Boolean
    get() {
        return parameterValues().matchesRentType(categoryId) || categoryId == Category.REAL_ESTATE_COMPANY
    }

fun Map<String, ParameterValue>.matchesRentType(categoryId: Long?): Boolean {
    val currentRentParameterValue = getRentParameter(categoryId) ?: return false
    val rentPair = rentPairFor(categoryId, isRentDay = true) ?: return false
    return currentRentParameterValue.serializedValue == rentPair.second
}

object Category {
    const val APARTMENTS_COMPANY = 25000L
    const val APARTMENTS = 1020L

    const val REAL_ESTATE_COMPANY = 25010L
    const val REAL_ESTATE = 1010L

    const val AUTO = 1040L
}

/**
 * Short-key counterpart of getRentParameter for string maps such as the one read by
 * matchesRentCategory.
 */
fun Map<String, String>.getRentParamValue(categoryId: Long?) =
    when (categoryId) {
        Category.REAL_ESTATE -> this["rnt"]
        Category.APARTMENTS -> this["hrp"]
        Category.AUTO -> this["rnl"]
        else -> null
    }
