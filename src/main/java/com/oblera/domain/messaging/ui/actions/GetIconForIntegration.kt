/*
 * Looks up the icon resource for an integration provider by exact name match in an optional list.
 */
package com.oblera.domain.messaging.ui.actions

import com.oblera.domain.messaging.ui.model.IntegrationIcon

class GetIconForIntegration(private val integrationIcons: List<IntegrationIcon>? = null) {
    fun execute(integrationProviderName: String): Int? {
        // Null when no list was given or nothing matches; the first match wins.
        return integrationIcons?.firstOrNull {
            integrationProviderName == it.integrationName
        }?.integrationIcon
    }
}
