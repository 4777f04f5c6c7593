package com.fenlelia.trust.common.core.http

/**
 * An interface adopted by classes that are able to cancel network calls using a synchronization tag
 */
interface CancellableRequest {

    /**
     * Callers pass the same requestId they used when starting the call.
     */
    fun cancel(requestId: String)
}
