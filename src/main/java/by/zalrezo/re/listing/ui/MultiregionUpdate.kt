/*
 * Turns on multi-region adverts for the receiving filter; nothing here turns them off.
 */
package by.zalrezo.re.listing.ui

import by.zalrezo.filter.Filter

internal fun Filter.openMultiregionAdverts() {
    setMultiRegionEnabled(true)
}
