package com.fenlelia.trust.common.core.http.hal

/**
 * Exception thrown when HAL-related features are used wrongly.
 */
open class HalException(msg: String) : RuntimeException(msg)
