/*
 * Holds a backend error's code, message, typed details and optional label.
 */
package app.error

import by.zalrezo.sharedmodels.entity.SpanContent

data class BackendError<T>(
    val code: String,
    val message: String,
    val details: T,
    val label: SpanContent?
)
