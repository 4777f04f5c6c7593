package se.alvotia.belarus.geo.coordinates

import se.alvotia.belarus.geo.address.FullAddressResponse

/**
 * The geocoder's answer to an address search (GeoHttpService.getCoordinates): the same envelope as its
 * reverse search, a code and the addresses found with their coordinates.
 */
typealias GetCoordinatesResponse = FullAddressResponse
