/*
 * Moshi-mapped VIN request body: vin is required, and email is optional and null by default.
 */
package by.zalrezo.adview.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VinBody(
    @Json(name = "vin")
    val vin: String,
    @Json(name = "email")
    val email: String? = null
)
