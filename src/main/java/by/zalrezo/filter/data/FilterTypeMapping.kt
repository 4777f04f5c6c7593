package by.zalrezo.filter.data

import app.navigation.FilterConfig

/**
 * Extension function to convert FilterConfig.FilterType to FilterTypeParcelable.
 */
fun FilterConfig.FilterType.toFilterTypeParcelable(): FilterTypeParcelable {
    // Delegates entirely to FilterTypeParcelable.fromFilterType.
    return FilterTypeParcelable.fromFilterType(this)
}
