package se.alvotia.belarus.geo.coordinates

import com.google.gson.annotations.SerializedName

import se.alvotia.belarus.geo.address.FullAddress

/**
 * The geocoder's answer to an address search (GeoHttpService.getCoordinates): the same envelope as its
 * reverse search (FullAddressResponse, same API), a code and the addresses found with their coordinates.
 */
data class GetCoordinatesResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: List<FullAddress>
)
