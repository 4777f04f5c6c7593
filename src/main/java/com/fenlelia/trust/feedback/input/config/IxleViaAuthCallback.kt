package com.fenlelia.trust.feedback.input.config

/**
 * Lets the host supply the auth token asynchronously, through either the success or the failure
 * callback.
 */
interface IxleViaAuthCallback {
    /**
     * Return the current authentication token
     * [success] will pass through the received token
     * [failure] will pass a failure to fetch token
     */
    fun getAuthToken(success: (token:String)->Unit, failure: (throwable:Throwable)->Unit)
}
