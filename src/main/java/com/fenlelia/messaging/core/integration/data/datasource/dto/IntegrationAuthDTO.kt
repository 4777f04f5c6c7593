/*
 * Holds the flow URL returned for an integration auth step.
 */
package com.fenlelia.messaging.core.integration.data.datasource.dto

class IntegrationAuthDTO(
    val flowUrl: String
)
