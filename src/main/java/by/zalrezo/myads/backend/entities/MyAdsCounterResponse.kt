/*
 * Decodes a counters list and a status, handing the status to the BaseResponse constructor; absent
 * counters default to an empty list.
 */
package by.zalrezo.myads.backend.entities

import app.transaction.TransactionResponse as BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAdsCounterResponse(
        @Json(name = "counters")
        var counters: List<MyAdsCounter> = emptyList(),
        @Json(name = "status")
        override var status: String?
) : BaseResponse(status)
