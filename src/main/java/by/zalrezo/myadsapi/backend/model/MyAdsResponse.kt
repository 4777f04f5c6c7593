/*
 * Maps status, total, numperpage and ads from JSON. total and numperpage are required, status
 * defaults to null and ads to an empty list, and status is also passed to TransactionResponse.
 */
package by.zalrezo.myadsapi.backend.model

import app.transaction.TransactionResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAdsResponse(
    @Json(name = "status")
    override var status: String? = null,
    @Json(name = "total")
    val total: String,
    @Json(name = "numperpage")
    val numperpage: String,
    @Json(name = "ads")
    val ads: List<MyAd> = listOf()
) : TransactionResponse(status)
