/*
 * Response to an ad modification, parsed by Moshi. It carries a status plus header, description
 * and button texts for a success outcome and for an error outcome.
 */
package by.zalrezo.myads.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.transaction.TransactionResponse as BaseResponse

/**
 * The adapter is generated. Every field defaults to null, so a key that is missing from the JSON
 * stays null. status overrides the base property and is also passed to the base constructor.
 */
@JsonClass(generateAdapter = true)
data class ModifyAdResponse(
        @Json(name = "status") override var status: String? = null,
        @Json(name = "success_header") var successHeader: String? = null,
        @Json(name = "success_description") var successDescription: String? = null,
        @Json(name = "success_ok_button") var successOkButton: String? = null,
        @Json(name = "error_header") var errorHeader: String? = null,
        @Json(name = "error_description") var errorDescription: String? = null,
        @Json(name = "error_ok_button") var errorOkButton: String? = null,
        @Json(name = "error_buy_button") var errorBuyButton: String? = null,
        @Json(name = "error_label") var errorLabel: String? = null
) : BaseResponse(status)
