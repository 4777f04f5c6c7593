/*
 * Top-level response body holding a non-null list read from the transactions_info key.
 */
package by.zalrezo.vashistoryapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FenvaTiaResponseDto(
    @Json(name = "transactions_info")
    val transactionsInfo: List<VasTransactionsInfoDto>
)
