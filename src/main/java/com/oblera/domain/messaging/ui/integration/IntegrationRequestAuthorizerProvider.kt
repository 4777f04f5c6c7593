/*
 * Looks up a request authorizer by integration name and falls back to the default when no entry
 * for that name exists. Both setters return this, so calls can be chained.
 */
package com.oblera.domain.messaging.ui.integration

class IntegrationRequestAuthorizerProvider(
  private val integrationsRequestAuthorizer: HashMap<String, IntegrationRequestAuthorizer> = HashMap(),
  private var defaultIntegrationRequestAuthorizer: IntegrationRequestAuthorizer? = null
) {
  /**
   * A null name matches no stored entry, so it yields the default, which may itself be null.
   */
  fun getRequestAuthorizer(integrationName: String?) =
    integrationsRequestAuthorizer[integrationName]
      ?: defaultIntegrationRequestAuthorizer

  fun addIntegrationRequestAuthorizer(
    integrationName: String,
    integrationRequestAuthorizer: IntegrationRequestAuthorizer
  ) = apply {
    integrationsRequestAuthorizer[integrationName] = integrationRequestAuthorizer
  }

  fun setDefaultIntegrationRequestAuthorizer(
    integrationRequestAuthorizer: IntegrationRequestAuthorizer
  ) = apply {
    defaultIntegrationRequestAuthorizer = integrationRequestAuthorizer
  }
}
