/*
 * Carries the flow URL for an integration's authorization as one immutable value.
 */
package com.fenlelia.messaging.core.integration.data.model

data class IntegrationAuth(val flowUrl: String)
