/*
 * Holds a bank's name and bic, each an empty string when its JSON key is absent.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaidCabinetBank(

    @Json(name = "name")
    val name: String = "",
    @Json(name = "bic")
    val bic: String = ""
)
