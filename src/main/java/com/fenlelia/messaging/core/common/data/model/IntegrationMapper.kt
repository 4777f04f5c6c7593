/*
 * Maps an integration API result to an Integration, copying fields directly except the
 * presentation style and the display name.
 */
package com.fenlelia.messaging.core.common.data.model

import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationApiResult
import com.fenlelia.messaging.core.integration.data.model.Integration
import io.reactivex.functions.Function as Mapper

class IntegrationMapper : Mapper<IntegrationApiResult, Integration> {
    override fun apply(integrationApiResult: IntegrationApiResult): Integration {
        // Comparison ignores case, so "CUSTOM" gives "custom", while any other value, such as
        // "sheet", gives "modal".
        val presentationStyle =
            if (integrationApiResult.presentationStyleMobile.equals(
                    "custom",
                    true
                )
            ) "custom" else "modal"
        return Integration(
            name = integrationApiResult.name,
            iconUrl = integrationApiResult.iconUrl,
            isHtml = integrationApiResult.isHtml,
            displayName = integrationApiResult.displayName ?: "",
            initialCtaText = integrationApiResult.initialCtaText,
            presentationStyleMobile = presentationStyle,
            style = integrationApiResult.style
        )
    }
}
