/*
 * Exception that carries a backend error code, a message and a span label; it can be built
 * directly or from a BackendErrorSpan.
 */
package by.zalrezo.re.sharedmodels.entity.exceptions

import by.zalrezo.re.sharedmodels.entity.BackendErrorSpan
import by.zalrezo.re.sharedmodels.entity.SpanContent

class BackendSpanException(
    val code: String,
    override val message: String,
    val label: SpanContent
) : Exception() {
    /**
     * Copies the code, message and label fields from the span one-to-one.
     */
    constructor(backendErrorSpan: BackendErrorSpan) : this(
        code = backendErrorSpan.code,
        message = backendErrorSpan.message,
        label = backendErrorSpan.label
    )
}
