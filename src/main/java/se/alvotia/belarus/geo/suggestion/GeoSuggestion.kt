package se.alvotia.belarus.geo.suggestion

import androidx.core.text.HtmlCompat

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One address suggestion of the geocoder: its text (which may carry HTML highlighting of the typed part;
 * SectionFieldWithMapEx escapes it, MapActivity takes htmlFreeSuggestion), its coordinates and tags, as a
 * FullAddress holds them.
 */
data class GeoSuggestion(
    @SerializedName("suggestion")
    val suggestion: String?,
    @SerializedName("coordinates")
    val coordinates: List<Double>,
    @SerializedName("tags")
    val tags: List<String>
) : Serializable {

    /** The suggestion's text without its HTML markup. */
    val htmlFreeSuggestion: String?
        get() = suggestion?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }

    fun formCoordinatesString(): String {
        return "${coordinates[0]},${coordinates[1]}"
    }
}
