/*
 * Wraps the flow URL from an integration auth response into an IntegrationAuthDTO as an RxJava
 * Function; no other field is carried over.
 */
package com.oblera.domain.messaging.repositories.mapper

import com.oblera.domain.messaging.repositories.model.api.IntegrationAuthApiResult
import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationAuthDTO
import io.reactivex.functions.Function

class IntegrationAuthDTOMapper : Function<IntegrationAuthApiResult, IntegrationAuthDTO> {
    override fun apply(integrationAuthApiResult: IntegrationAuthApiResult): IntegrationAuthDTO {
        return IntegrationAuthDTO(integrationAuthApiResult.flowUrl)
    }
}
