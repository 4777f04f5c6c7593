package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The identifiers Mindbox knows an entity by; each may be left out.
 */
@JsonClass(generateAdapter = true)
class Ids(
    @Json(name = "zalrezoID")
    var zalrezoID: String? = null,
    @Json(name = "zalrezo")
    var zalrezo: String? = null,
    @Json(name = "zalrezoOrderID")
    var zalrezoOrderID: String? = null
)
