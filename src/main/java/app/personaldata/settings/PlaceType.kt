/*
 * Closed set of four singleton place kinds: house, street, city and None.
 */
package app.personaldata.settings

sealed class PlaceType {

    data object House : PlaceType()

    data object Street : PlaceType()

    data object City : PlaceType()

    data object None : PlaceType()
}
