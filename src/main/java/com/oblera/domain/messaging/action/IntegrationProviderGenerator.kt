package com.oblera.domain.messaging.action

import com.fenlelia.messaging.core.integration.data.model.Integration
import com.oblera.domain.messaging.model.IntegrationProvider

/**
 * Builds the integration providers shown in a conversation from the configured integrations.
 */
interface IntegrationProviderGenerator {
    fun updateIntegrationProvider(integrationProvider: IntegrationProvider, integration: Integration): IntegrationProvider

    fun createIntegrationProvider(integration: Integration): IntegrationProvider
}
