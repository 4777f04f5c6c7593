/*
 * Enumerates listing kinds with no attached string; entries are identified only by name.
 */
package by.zalrezo.sharedmodels.model

enum class ListingType {
    GENERAL,
    MARKET,
    SHOP,
    FAVORITES,
    SIMILAR_ADS,
    EARLIER_SEEN,
    UNKNOWN
}
