/*
 * Finds the first integration whose name equals the given one exactly, or null when none does.
 */
package com.oblera.domain.messaging.ui.actions

import com.fenlelia.messaging.core.integration.data.model.Integration

class GetIntegrationByName {

    fun execute(integrationName: String, integrations: List<Integration>): Integration? {
        return integrations.firstOrNull {
            it.name == integrationName
        }
    }
}
