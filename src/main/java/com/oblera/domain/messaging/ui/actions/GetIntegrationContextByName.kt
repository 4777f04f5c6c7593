/*
 * Finds the first integration context with the given name; null entries never match, and null is
 * returned when nothing does.
 */
package com.oblera.domain.messaging.ui.actions

import com.fenlelia.messaging.core.integration.data.model.IntegrationContext

class GetIntegrationContextByName {

    fun execute(integrationName: String, integrationContextList: List<IntegrationContext?>): IntegrationContext? {
        return integrationContextList.firstOrNull {
            it?.integrationName == integrationName
        }
    }

}
