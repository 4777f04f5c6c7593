/*
 * Declares GeoHelper, a sealed class with no members of its own.
 */
package geo.advert

sealed class GeoHelper
