/*
 * Holds two optional flags, customer_contract and display, read from JSON under those keys.
 */
package by.zalrezo.mycards.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveCardToggle(

    @Json(name = "customer_contract")
    val customerContract: Boolean? = null,

    @Json(name = "display")
    val display: Boolean? = null

)
