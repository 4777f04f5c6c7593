/*
 * Envelope of a reverse lookup, pairing the backend's code with its address list.
 */
package se.alvotia.belarus.geo.address

import com.google.gson.annotations.SerializedName

data class FullAddressResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: List<FullAddress>
)
