/*
 * Pairs each error case with a numeric code and an English fallback text; the exception subclasses
 * take both from here, and most of them swap in a localized text when getLocalizedMessage is
 * called.
 */
package com.zenvevel.common.exception

/**
 * Codes must stay unique, since callers compare ZenvevelException.code against them.
 */
enum class ExceptionData(val code: Int, val description: String) {
    UNEXPECTED_ERROR(-1, "Unexpected error"),
    INITIALIZATION_EXCEPTION(0, "You should pass application context to Zenvevel initialize method first"),
    NEED_SIGN_IN(103, "Please set user's alias first"),
    ILLEGAL_LIST_OFFSET(1000, "Offset should be >= 0"),
    ILLEGAL_LIST_LIMIT(1001, "Limit should be >= 1 and <= 100"),
    ILLEGAL_PREVIEW_ARGUMENT(1002, "The width and height of preview should be > 0"),
    INVALID_MODEL_URL(178, "Not a model URL"),
    NO_NETWORK(2000, "Check network connection"),
    CONNECTION_TIMEOUT(2001, "Network connection timeout")
}
