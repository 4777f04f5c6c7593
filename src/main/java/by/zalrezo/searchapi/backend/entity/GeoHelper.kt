package by.zalrezo.searchapi.backend.entity

/**
 * A search result advert: [Advert] or [BookingAdvert]. Sealed, so a when over it needs no else
 * branch; the subclasses must stay in this package.
 */
sealed class GeoHelper
