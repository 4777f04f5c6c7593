/*
 * A region entry holding an address, a search tag and an optional bounding-box coordinate list.
 */
package app.region

data class RegionItem(
    val address: String,
    val searchTag: String,
    val bbox: List<Double>?
)
