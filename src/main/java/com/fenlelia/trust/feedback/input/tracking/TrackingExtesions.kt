package com.fenlelia.trust.feedback.input.tracking

import com.fenlelia.trust.common.core.http.ApiException

/**
 * Extracts the error code to be tracked from the [Throwable]
 * @return The error code string. "400" or "500" for api exceptions and "UNKNOWN" for other errors.
 */
internal fun Throwable.trackingErrorCode() = when (this) {
    is ApiException -> when (code) {
        in 400..499 -> "400"
        in 500..598 -> "500"
        else -> "UNKNOWN"
    }
    else -> "UNKNOWN"
}
