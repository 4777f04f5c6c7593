/*
 * Builds a provider list in the order of the configuration integrations, updating existing
 * providers whose name matches and creating providers for the rest.
 */
package com.oblera.domain.messaging.action

import com.fenlelia.messaging.core.integration.data.model.Integration
import com.oblera.domain.messaging.model.IntegrationProvider

class UpdateIntegrationProviderList(
        private val integrationProviders: List<IntegrationProvider>? = null,
        private val generator: IntegrationProviderGenerator) {

    fun execute(configurationIntegrations: List<Integration>): List<IntegrationProvider> {
        val newProviders = mutableListOf<IntegrationProvider>()
        configurationIntegrations.forEach {
            var isPresent = false
            // Every matching provider is updated and added, so duplicate names add several
            // entries. Existing [A, B] with configuration [B, C] gives [updated B, new C], and A
            // is dropped.
            integrationProviders?.forEach { provider ->
                if (provider.name == it.name) {
                    isPresent = true
                    newProviders.add(generator.updateIntegrationProvider(provider, it))
                }
            }
            // Also reached when the existing list is null.
            if (!isPresent) {
                newProviders.add(generator.createIntegrationProvider(it))
            }
        }
        return newProviders
    }
}
