package com.fenlelia.trust.common.core.http

import java.net.URL

/**
 * An interface to abstract common functionality required, such as [OkHttpClient]
 */
interface HttpClient {

    /**
     * Makes GET network call
     * @param requestId A unique identifier that can be used to perform different network calls at the same time
     * @param failure lambda to be executed on network error
     * @param success lambda to be executed on success
     */
    fun get(
        url: URL,
        queryParams: Map<String, String>? = null,
        headers: Map<String, String>? = null,
        requestId: String,
        failure: (Exception) -> Unit,
        success: (String) -> Unit
    )

    /**
     * Makes a PATCH network call
     * @param requestId A unique identifier that can be used to perform different network calls at the same time
     * @param failure lambda to be executed on network error
     * @param success lambda to be executed on success
     */
    fun patch(
        url: URL,
        data: String,
        contentType: String,
        headers: Map<String, String>? = null,
        requestId: String,
        failure: (Exception) -> Unit,
        success: (String) -> Unit
    )

    /**
     * Makes a POST network call
     * @param requestId A unique identifier that can be used to perform different network calls at the same time
     * @param failure lambda to be executed on network error
     * @param success lambda to be executed on success
     */
    fun post(
        url: URL,
        data: String,
        contentType: String,
        headers: Map<String, String>? = null,
        requestId: String,
        failure: (Exception) -> Unit,
        success: (String) -> Unit
    )

    /**
     * Cancels all the on going requests with the given [requestId]
     * @param requestId to filter the on going request on
     * @return returns true if a request was cancelled
     */
    fun cancelRequest(requestId: String): Boolean
}
