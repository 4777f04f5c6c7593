package com.fenlelia.trust.common.core.http

/**
 * Abstract class to unify all api calls and make them cancellable using a unique request identifier
 * @param httpClient the specific http client that will be used to perform the API call
 */
abstract class BaseApi(
    private val httpClient: HttpClient
) : CancellableRequest {

    /**
     * Cancel requests from the given tag
     */
    override fun cancel(requestId: String) {
        // Only cancels calls on this client tagged with the same requestId; unknown ids do
        // nothing.
        httpClient.cancelRequest(requestId)
    }
}
