package se.alvotia.belarus.geo.suggestion

import com.google.gson.annotations.SerializedName

/**
 * The geocoder's address suggestions for a typed query (GeoHttpService.getSuggestions), in the envelope its
 * other answers use (FullAddressResponse: a code and the data list).
 */
data class GeoSuggestionResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: List<GeoSuggestion>
)
