package com.fenlelia.trust.feedback.input.ui

import java.io.Serializable

/**
 * Serializable so the error can be stored in a Bundle; the exception may be null.
 */
internal data class StepError(val exception: Exception?, val requestType: RequestType): Step(), Serializable
