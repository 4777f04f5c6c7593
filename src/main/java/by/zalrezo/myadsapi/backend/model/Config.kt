/*
 * Config entry with a localized name and description, and free-form params that default to an
 * empty map.
 */
package by.zalrezo.myadsapi.backend.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "name") val title: LocalizedValue? = null,
    @Json(name = "description") val description: LocalizedValue? = null,
    @Json(name = "params") val params: Map<String, Any> = mapOf()
) {
    /**
     * True only when both texts are present.
     */
    val isEnabled: Boolean get() = title != null && description != null
}
