/*
 * Holds a fixed array of six integer ids, 31 through 36.
 */
package geo.advert

object GeoConfig {

    val ids: Array<Int> = arrayOf(31, 32, 33, 34, 35, 36)
}
