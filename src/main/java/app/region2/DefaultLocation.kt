/*
 * Holds the fixed fallback region for Belarus: a bounding box, a centre point, a display name and
 * an id.
 */
package app.region2

import filter.state.FilterGeoBox
import filter.state.GeoPoint

object DefaultLocation {
  val bounds : FilterGeoBox = FilterGeoBox(
      GeoPoint(latitude = 51.25759813, longitude = 32.76278084),
      GeoPoint(latitude = 56.17217995, longitude = 23.1783344)
  )
  val center : GeoPoint = GeoPoint(
      latitude = 53.9022,
      longitude = 27.5618
  )

  /**
   * The display name is in Russian.
   */
  val name: String = "Беларусь"

  val countryId: String = "country-belarus"
}
