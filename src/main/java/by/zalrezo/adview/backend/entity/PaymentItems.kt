/*
 * Wraps the list of payment items read from the JSON key items.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentItems(@Json(name = "items") val items: List<PaymentItem>)
