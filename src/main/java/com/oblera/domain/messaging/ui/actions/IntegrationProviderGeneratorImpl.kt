/*
 * Builds MessagingIntegrationProvider instances from an Integration, either fresh or merged with
 * an existing provider. The local icon is resolved from the provider name through
 * GetIconForIntegration.
 */
package com.oblera.domain.messaging.ui.actions

import com.oblera.domain.messaging.action.IntegrationProviderGenerator
import com.fenlelia.messaging.core.integration.data.model.Integration
import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.ui.attachmentprovider.MessagingIntegrationProvider

class IntegrationProviderGeneratorImpl(private val getIconForIntegration: GetIconForIntegration): IntegrationProviderGenerator {

    /**
     * Takes the icon URL, HTML flag, call-to-action text and both styles from the integration, but
     * keeps the existing provider's name, display name (null becomes empty) and fragment factory.
     */
    override fun updateIntegrationProvider(integrationProvider: IntegrationProvider,
                                           integration: Integration): IntegrationProvider {
        return MessagingIntegrationProvider(
                integration.iconUrl,
                getIconForIntegration.execute(integrationProvider.name),
                integrationProvider.name,
                integrationProvider.displayName.orEmpty(),
                integration.isHtml,
                integration.initialCtaText,
                integration.style,
                integration.presentationStyle,
                integrationProvider.provideIntegrationFragment)
    }

    /**
     * Uses only the integration's fields, so no fragment factory is passed to the constructor.
     */
    override fun createIntegrationProvider(integration: Integration): IntegrationProvider {
        return MessagingIntegrationProvider(
                integration.iconUrl,
                getIconForIntegration.execute(integration.name),
                integration.name,
                integration.displayName, //TODO check if this is ok
                integration.isHtml,
                integration.initialCtaText,
                integration.style,
                integration.presentationStyle)
    }

}
