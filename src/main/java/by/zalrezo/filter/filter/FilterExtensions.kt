/*
 * Works with Filter and FilterType. It resolves a filter from its type's storage key and takes an
 * id out of the filter name. It builds search history entries whose params string encodes the
 * query, region, area, category and title-only flag. It also carries a FilterType through Intents
 * and Bundles as a parcelable under one shared key, and reading it back throws if the key is
 * absent.
 */
package by.zalrezo.filter.filter

import android.content.Intent
import android.os.Bundle
import by.zalrezo.core.ktx.result
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.FilterTypeParcelable
import by.zalrezo.filter.data.history.SearchHistoryItem
import by.zalrezo.filter.data.toFilterTypeParcelable
import by.zalrezo.taxonomy.ParameterValue
import kotlinx.coroutines.flow.first
import app.filter.format.FilterLabels
import app.navigation.FilterConfig.FilterType
import result.Result2

/**
 * Only the first value emitted for the key is taken, so later changes are not seen here.
 */
suspend fun Filters.getFilter(filterType: FilterType): Result2<Filter> = result {
    getFilter(filterType.getFilterTypeKey()).first()
}

fun FilterType.getFilterTypeKey(): String = when (this) {
    is FilterType.BlackSearchType -> "GENERAL"
    is FilterType.FiltersType -> Filters.UserFilterKeys.userFilterKey(userId)
    is FilterType.MarketFilterKind -> "ZALREZO_MARKET"
}

fun Filter.getFilterIdFromUrl() = try {
    // The id is the second colon-separated part, so "a:42:b" gives "42". A name with no colon
    // throws IndexOutOfBoundsException, which becomes null.
    name.split(":")[1]
} catch (e: Throwable) {
    null
}

fun Filter.buildHistoryItem(
    filterType: FilterType
): SearchHistoryItem {
    val query = query.orEmpty()
    val values = this.parameterValues()

    // With every part present the result looks like query=q&rgn=R&ar=A&cat=C&ot=1, in that order.
    val stringBuilder = StringBuilder()
        .append("query=$query")

    val isBlackSearch = filterType is FilterType.BlackSearchType
    // Region and area parts are added only for BlackSearchType. Null or empty display values are
    // skipped.
    if (isBlackSearch) {
        val withOutPhotoKeyValue = (values[Filters.AreaHackConfig.areaHack] as? ParameterValue.List)

        val regionValue = values["region"] as? ParameterValue.SingleValue
        val regionKeyValue = if (!regionValue?.displayValue.isNullOrEmpty()) "rgn=${regionValue?.displayValue}" else null

        val withOutPhotoValue = withOutPhotoKeyValue?.displayValue
        val withOutPhotoKeyValueKey = if (!withOutPhotoValue.isNullOrEmpty()) "ar=${withOutPhotoKeyValue?.displayValue}" else null

        if (!regionKeyValue.isNullOrEmpty()) {
            stringBuilder.append("&$regionKeyValue")
        }
        if (!withOutPhotoKeyValueKey.isNullOrEmpty()) {
            stringBuilder.append("&$withOutPhotoKeyValueKey")
        }

    }

    val categoryValue = values["category"] as? ParameterValue.SingleValue
    val parentCategoryValue = values["parent_category"] as? ParameterValue.SingleValue

    val categoryKeyValueValue = categoryValue?.displayValue
    // The category wins. The parent category is used only when the category's display value is
    // null or empty, and if both are empty no part is added.
    val categoryKeyValue = when {
        !categoryKeyValueValue.isNullOrEmpty() -> "cat=${categoryValue?.displayValue}"
        else -> parentCategoryValue?.displayValue.takeIf { !it.isNullOrEmpty() }?.let { "prn=${parentCategoryValue?.displayValue}" }
    }

    if (!categoryKeyValue.isNullOrEmpty()) {
        stringBuilder.append("&$categoryKeyValue")
    }

    if (isSearchByTitle) {
        stringBuilder.append("&ot=1")
    }

    // Labels come from the category's single value when it is present, and from the parent
    // category otherwise.
    val categoryLabel = categoryValue?.single?.labels ?: parentCategoryValue?.single?.labels
    val regionLabel = if (isBlackSearch) FilterLabels.getRegionLabel(this) else null
    return SearchHistoryItem(query, categoryLabel, regionLabel, stringBuilder.toString())
}


fun Filter.buildHistoryItemWithParams(
    filterType: FilterType,
    params: String,
    query: String
): SearchHistoryItem {
    // Unlike buildHistoryItem, the caller's params stand in for the query, category and title-only
    // parts. Only region and then area are appended, and only for BlackSearchType.
    var queryParams = params
    val isBlackSearch = filterType is FilterType.BlackSearchType
    if (isBlackSearch) {
        val values = this.parameterValues()

        val withOutPhotoKeyValue = (values[Filters.AreaHackConfig.areaHack] as? ParameterValue.List)

        val regionValue = values["region"] as? ParameterValue.SingleValue
        val regionKeyValue = if (!regionValue?.displayValue.isNullOrEmpty()) "rgn=${regionValue?.displayValue}" else null

        val withOutPhotoValue = withOutPhotoKeyValue?.displayValue
        val withOutPhotoKeyValueKey = if (!withOutPhotoValue.isNullOrEmpty()) "ar=${withOutPhotoKeyValue?.displayValue}" else null

        if (!regionKeyValue.isNullOrEmpty()) {
            queryParams += "&${regionKeyValue}"
        }
        if (!withOutPhotoKeyValueKey.isNullOrEmpty()) {
            queryParams += "&${withOutPhotoKeyValueKey}"
        }
    }

    val values = this.parameterValues()
    val categoryValue = values["category"] as? ParameterValue.SingleValue
    val parentCategoryValue = values["parent_category"] as? ParameterValue.SingleValue

    val categoryLabel = categoryValue?.single?.labels ?: parentCategoryValue?.single?.labels
    val regionLabel = if (isBlackSearch) FilterLabels.getRegionLabel(this) else null
    return SearchHistoryItem(query, categoryLabel, regionLabel, queryParams)
}


fun Filter.hasFilterId(): Boolean {
    return getFilterIdFromUrl() != null
}

/**
 * The writers and both readers must use the same KEY_FILTER_TYPE key, and the type travels wrapped
 * in FilterTypeParcelable.
 */
fun Intent.putFilterTypeToIntent(filterType: FilterType) {
    putExtra("KEY_FILTER_TYPE", filterType.toFilterTypeParcelable())
}

fun Bundle.putFilterTypeToBundle(filterType: FilterType) {
    putParcelable("KEY_FILTER_TYPE", filterType.toFilterTypeParcelable())
}

/**
 * Throws IllegalStateException when the extra is missing or holds no filter type.
 */
fun Intent.getFilterTypeFromIntent(): FilterType = getParcelableExtra<FilterTypeParcelable>("KEY_FILTER_TYPE")?.filterType
    ?: throw IllegalStateException("Filter type not found")

/**
 * Also throws when the Bundle itself is null.
 */
fun Bundle?.getFilterTypeFromBundle(): FilterType = this?.getParcelable<FilterTypeParcelable>("KEY_FILTER_TYPE")?.filterType
    ?: throw IllegalStateException("Filter type not found")
