/*
 * Reads the parent and category raw values from a filter into AnalyticsData; a null filter gives
 * two null ids.
 */
@file:JvmName("FilterTrackerKt")

package by.zalrezo.re.filter.analytics

import by.zalrezo.re.filter.Filter

fun Filter?.getAnalyticsData(source: String): FilterTracker.AnalyticsData {
    val parentId: String? = this?.getRawValue("parent_category")
    val categoryId: String? = this?.getRawValue("category")
    return FilterTracker.AnalyticsData(parentId, categoryId, source)
}
