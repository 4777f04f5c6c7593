/*
 * Holds an optional title (JSON key name), an optional description and a free-form params map,
 * each with a default used when its key is absent.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "name") val title: LocalizedValue? = null,
    @Json(name = "description") val description: LocalizedValue? = null,
    @Json(name = "params") val params: Map<String, Any> = emptyMap()
) {
    /**
     * Returns true only when both title and description are non-null; params does not affect the
     * result.
     */
    fun isEnabled(): Boolean {
        return title != null && description != null
    }
}
