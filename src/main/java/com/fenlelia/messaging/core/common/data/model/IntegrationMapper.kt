package com.fenlelia.messaging.core.common.data.model

import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationApiResult
import com.fenlelia.messaging.core.integration.data.model.Integration
import mapper.Mapper

class IntegrationMapper : Mapper<IntegrationApiResult, Integration> {
    override fun apply(integrationApiResult: IntegrationApiResult): Integration {
        // Any value other than "custom", in any letter case, including null, falls back to
        // "modal".
        val presentationStyle =
            if (integrationApiResult.presentationStyleMobile.equals(
                    "custom",
                    true
                )
            ) "custom" else "modal"
        // The id comes from the API name, and a missing display name becomes an empty string
        // rather than null.
        return Integration(
            id = integrationApiResult.name,
            iconUrl = integrationApiResult.iconUrl,
            isHtml = integrationApiResult.isHtml,
            name = integrationApiResult.displayName ?: "",
            initialText = integrationApiResult.initialCtaText,
            presentationStyle = presentationStyle,
            style = integrationApiResult.style
        )
    }
}
