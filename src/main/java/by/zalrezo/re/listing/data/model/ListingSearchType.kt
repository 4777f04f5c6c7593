/*
 * Declares three listing search modes: DEFAULT, LOW_ADVERTS and IGNORE_LOCATION.
 */
package by.zalrezo.re.listing.data.model

enum class ListingSearchType {
    DEFAULT,
    LOW_ADVERTS,
    IGNORE_LOCATION
}
