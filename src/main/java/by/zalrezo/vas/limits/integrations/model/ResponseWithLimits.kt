/*
 * Generic pair keeping a response together with its limits response.
 */
package by.zalrezo.vas.limits.integrations.model

data class ResponseWithLimits<T, U>(
    val originalResponse: T,
    val limitsResponse: U
)
