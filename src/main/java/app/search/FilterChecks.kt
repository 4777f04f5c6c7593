/*
 * Extension checks on Filter that the search code can call to pick a display mode; each check
 * reads only the filter's own state plus a session flag or a feature toggle.
 */
package app.search

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter

internal fun Filter.isPromoFilter(): Boolean {
    // A true SessionFlags.firstLaunch short-circuits the check, so any filter counts as promo
    // until that flag is cleared.
    return SessionFlags.firstLaunch || (isDefaultFilter && getPromoSelection() == null)
}

internal fun Filter.isCompanyAdFilter(): Boolean {
    // Also true when the filter has no condition parameter at all, not just when condition is "2".
    return getParameterText("company_ad") == "1"
        && (!parameterValues().contains("condition") || getParameterText("condition") == "2")
}

fun Filter.isServicesMapCategory():Boolean{
    val config = FeatureToggles.SERVICES_CATEGORY_LISTING_MAP_CONFIG.value
    // A missing config or missing categoryIds yields false, and categoryId is matched as a string.
    val enableForCurrentRootCategory = config?.categoryIds?.contains("$categoryId") == true
    return getParentCategoryId()?.toLong() == 13000L && enableForCurrentRootCategory
}
