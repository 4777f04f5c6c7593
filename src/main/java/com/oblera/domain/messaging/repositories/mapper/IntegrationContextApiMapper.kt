/*
 * Converts integration context results into IntegrationContext models, keeping only contexts that
 * are not completed and have an integration name.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.fenlelia.messaging.core.integration.data.model.IntegrationAction
import com.fenlelia.messaging.core.integration.data.model.IntegrationContext
import com.oblera.domain.messaging.repositories.model.api.IntegrationContextApiResult
import com.oblera.domain.messaging.utils.isNotNull

class IntegrationContextApiMapper {

    fun apply(integrationContextsApiResult: List<IntegrationContextApiResult>?): List<IntegrationContext> {
        // Null input gives an empty list; each action is tagged with its parent integration name,
        // and a context without actions gets an empty list, so three contexts with one completed
        // yield two models.
        return integrationContextsApiResult?.filter { it.isNotCompleted && isNotNull(it.integrationName) }?.map { apiResult ->
            IntegrationContext(
                apiResult.integrationName,
                if (apiResult.actionApiResults.isNotEmpty())
                    apiResult.actionApiResults.map { action ->
                        IntegrationAction(
                            action.label,
                            action.href,
                            apiResult.integrationName,
                            action.extraInfo
                        )
                    }
                else
                    arrayListOf())
        } ?: listOf()

    }
}
