/*
 * Gson-mapped geocoder address result that can flatten its coordinates and tags into
 * comma-separated strings.
 */
package se.alvotia.belarus.geo.address

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FullAddress(
    @SerializedName("address_line")
    val address: String?,
    @SerializedName("coordinates")
    val coordinates: List<Double>,
    @SerializedName("tags")
    val tags: List<String>
) : Serializable {

    /**
     * Needs at least two coordinates; [53.9, 27.5] yields "53.9,27.5".
     */
    fun formCoordinatesString(): String {
        return "${coordinates[0]},${coordinates[1]}"
    }

    fun formTagsString(): String {
        return tags.joinToString(",") { it }
    }
}
