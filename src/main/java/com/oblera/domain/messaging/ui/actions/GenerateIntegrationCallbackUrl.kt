/*
 * Builds an integration callback URL by appending the integration name to a fixed base constant.
 */
package com.oblera.domain.messaging.ui.actions

class GenerateIntegrationCallbackUrl {

    fun execute(integrationName: String): String {
        return integrationName.prefixIntegrationCallbackUrl()
    }

    companion object {
        const val INTEGRATION_CALLBACK_VALUE = "http://api.messaging.vendor.example/integrations/"
    }

}

/**
 * The name is appended verbatim, with no separator or encoding added.
 */
fun String.prefixIntegrationCallbackUrl(): String {
    return GenerateIntegrationCallbackUrl.INTEGRATION_CALLBACK_VALUE + this
}
