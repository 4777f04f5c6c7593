/*
 * Two optional flags, customer_contract and display, both nullable and null when their key is
 * missing.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveCardToggle(
    @Json(name = "customer_contract")
    val customerContract: Boolean? = null,
    @Json(name = "display")
    val display: Boolean? = null
)
