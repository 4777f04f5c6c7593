/*
 * Maps an integration result to the Integration model, narrowing the mobile presentation style to
 * one of two values and turning a missing display name into an empty string.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.fenlelia.messaging.core.integration.data.model.Integration
import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationApiResult
import io.reactivex.functions.Function

class IntegrationMapper : Function<IntegrationApiResult, Integration> {
    override fun apply(integrationApiResult: IntegrationApiResult): Integration {
        // any style other than "custom" is shown as a modal
        val presentationStyleMobile =
            if (!integrationApiResult.presentationStyleMobile.equals("custom", true))
                "modal"
            else
                "custom"

        return Integration(
            integrationApiResult.name,
            integrationApiResult.iconUrl,
            integrationApiResult.isHtml,
            integrationApiResult.displayName ?: "",
            integrationApiResult.initialCtaText,
            integrationApiResult.style,
            presentationStyleMobile
        )
    }
}
