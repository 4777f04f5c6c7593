/*
 * Holds a list of counters that defaults to empty, plus a status string that overrides the
 * TransactionResponse property and is also passed to its constructor.
 */
package by.zalrezo.myadsapi.backend.model

import app.transaction.TransactionResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAdsCounterResponse(
        @Json(name = "counters") var counters: List<MyAdsCounter> = emptyList(),
        @Json(name = "status") override var status: String?
): TransactionResponse(status)
