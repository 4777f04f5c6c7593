/*
 * Info block as parsed from JSON; an absent title stays null and an absent description becomes an
 * empty list.
 */
package by.zalrezo.remoteconfig

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoRemoteConfigResponse (

    @Json(name = "title")
    val title: LocalizedValue? = null,

    @Json(name = "description")
    val description: List<LocalizedValue> = emptyList()
)
