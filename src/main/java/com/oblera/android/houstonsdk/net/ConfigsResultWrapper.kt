package com.oblera.android.houstonsdk.net

import com.oblera.android.houstonsdk.model.ServerConfiguration

/**
 * Sealed class returned by suspend call (version 2) and wrapping the different result
 * - success with the config fetched and parsed
 * - error with the http code and eventual error message
 * - network failure
 */
public sealed class ConfigsResultWrapper {
    /**
     * Wraps the server configuration from a 2xx response.
     */
    public data class Success(val serverConfiguration: ServerConfiguration) : ConfigsResultWrapper()
    /**
     * Code is null when the failure did not come from an HTTP status.
     */
    public data class Failure(val code: Int? = null, val errorMessage: String? = null) : ConfigsResultWrapper()
    /**
     * Used for IOExceptions, including timeouts.
     */
    public object NetworkError : ConfigsResultWrapper()
}
