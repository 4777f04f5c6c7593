/*
 * Result of modifying an ad: a status plus success and error texts (header, description, button
 * captions and a label).
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transaction.TransactionResponse

@JsonClass(generateAdapter = true)
data class ModifyAdResponse(
    @Json(name = "status")
    override var status: String? = null,
    @Json(name = "success_header")
    var successHeader: String? = null,
    @Json(name = "success_description")
    var successDescription: String? = null,
    @Json(name = "success_ok_button")
    var successOkButton: String? = null,
    @Json(name = "error_header")
    var errorHeader: String? = null,
    @Json(name = "error_description")
    var errorDescription: String? = null,
    @Json(name = "error_ok_button")
    var errorOkButton: String? = null,
    @Json(name = "error_buy_button")
    var errorBuyButton: String? = null,
    @Json(name = "error_label")
    var errorLabel: String? = null
) :
    TransactionResponse(status)
