/*
 * Edits the filter for a split tab. NEW_GOODS sets condition and company_ad; any other tab clears
 * those and b2c_availability.
 */
package by.zalrezo.re.listing.ui

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem

internal fun Filter.selectSplitTab(type: ListingItem.SplitTabs.Type) = buildFilterEditor {
    when (type) {
            ListingItem.SplitTabs.Type.NEW_GOODS -> {
                setParameter("condition", "2")
                setParameter("company_ad", "1")
            }
            else -> {
                setParameter("condition", null)
                setParameter("company_ad", null)
                setParameter("b2c_availability", null)
            }
    }

    // Runs after either branch, so every tab choice emits one change.
    emitChange()
}
