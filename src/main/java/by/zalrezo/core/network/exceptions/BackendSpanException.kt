/*
 * Exception that holds a backend error's code, message and span label together with the OkHttp
 * response that produced it.
 */
package by.zalrezo.core.network.exceptions

import by.zalrezo.core.network.entity.BackendErrorSpan
import by.zalrezo.sharedmodels.entity.SpanContent
import okhttp3.Response

class BackendSpanException(
    val code: String,
    override val message: String,
    val label: SpanContent,
    val rawResponse: Response
) : Exception() {
    /**
     * Copies code, message and label from a parsed error span and pairs them with the raw
     * response.
     */
    constructor(backendErrorSpan: BackendErrorSpan, rawResponse: Response) : this(
        backendErrorSpan.code,
        backendErrorSpan.message,
        backendErrorSpan.label,
        rawResponse
    )
}
