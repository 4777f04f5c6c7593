/*
 * Turns AdMob integer error codes and plain messages into AdRequestError values. Known AdMob codes
 * are looked up in a fixed table. Any other code, and any message-only conversion, builds a new
 * error with the matching AdRequestError code.
 */
package com.yandex.mobile.ads.mediation.base

import com.google.android.gms.ads.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

internal class AdMobAdapterErrorConverter {

    companion object {

        const val MESSAGE_FAILED_TO_LOAD_AD = "Failed to load ad"
        const val MESSAGE_INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters"

        private const val MESSAGE_INTERNAL_ERROR = "Internal error"
        private const val MESSAGE_INVALID_REQUEST = "Invalid request"
        private const val MESSAGE_NETWORK_ERROR = "Network error"
        private const val MESSAGE_NO_FILL = "No fill"

        /**
         * Holds entries for only four AdMob codes; any other code misses this map.
         */
        private val ERRORS = mapOf(
            AdRequest.ERROR_CODE_INTERNAL_ERROR to AdRequestError(
                AdRequestError.Code.INTERNAL_ERROR,
                MESSAGE_INTERNAL_ERROR
            ),
            AdRequest.ERROR_CODE_INVALID_REQUEST to AdRequestError(
                AdRequestError.Code.INVALID_REQUEST,
                MESSAGE_INVALID_REQUEST
            ),
            AdRequest.ERROR_CODE_NETWORK_ERROR to AdRequestError(
                AdRequestError.Code.NETWORK_ERROR,
                MESSAGE_NETWORK_ERROR
            ),
            AdRequest.ERROR_CODE_NO_FILL to AdRequestError(
                AdRequestError.Code.NO_FILL,
                MESSAGE_NO_FILL
            )
        )
    }

    fun convertAdMobErrorCode(adMobErrorCode: Int?): AdRequestError {
        // A null code and an unmapped code both fall through to INTERNAL_ERROR with the generic
        // internal message. A mapped code returns the single instance stored in the table.
        return adMobErrorCode?.let(ERRORS::get) ?: convertToInternalError(MESSAGE_INTERNAL_ERROR)
    }

    /**
     * Keeps the caller's message unchanged and does no code lookup.
     */
    fun convertToInternalError(errorMessage: String): AdRequestError {
        return AdRequestError(AdRequestError.Code.INTERNAL_ERROR, errorMessage)
    }

    fun convertToRequestError(errorMessage: String): AdRequestError {
        return AdRequestError(AdRequestError.Code.INVALID_REQUEST, errorMessage)
    }
}
