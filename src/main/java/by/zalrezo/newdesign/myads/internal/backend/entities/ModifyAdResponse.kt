/*
 * Body of an ad-change response: a status plus optional texts for success and error dialogs, each
 * mapped from a snake_case JSON key. Every field defaults to null, so absent keys stay null. The
 * status is also passed to StatusResponse and overrides its property.
 */
package by.zalrezo.newdesign.myads.internal.backend.entities

import app.transaction.TransactionResponse as StatusResponse
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation pairs this class with ModifyAdResponseJsonAdapter in the same package.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
internal data class ModifyAdResponse(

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
) : StatusResponse(status)
