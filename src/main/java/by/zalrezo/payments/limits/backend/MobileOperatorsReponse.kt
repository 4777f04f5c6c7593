/*
 * Wraps the operator list returned by mobileOperators; the list itself is required and non-null.
 */
package by.zalrezo.payments.limits.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MobileOperatorsReponse(
    @Json(name = "operator_list")
    public val operatorsList: List<MobileOperator>,
)
