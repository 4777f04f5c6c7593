package com.oblera.domain.messaging.ui.integration

/**
 * Authorizes the web page of an integration before the integration web view loads it: the app may
 * rewrite the url (e.g. add a token) and give extra http headers for the request. Registered per
 * integration name (or as the default) in IntegrationRequestAuthorizerProvider.
 */
interface IntegrationRequestAuthorizer {

    /**
     * @return the url to load instead of [url]
     */
    fun authorizeRequest(url: String): String

    /**
     * Headers sent with the page request; empty when none.
     */
    fun additionalHttpHeaders(): Map<String, String>
}
