/*
 * Wraps the operator list; unlike its entries, the list must be present.
 */
package by.zalrezo.payments.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileOperatorsReponse(
    @Json(name = "operator_list") val operatorsList: List<MobileOperator>,
)
