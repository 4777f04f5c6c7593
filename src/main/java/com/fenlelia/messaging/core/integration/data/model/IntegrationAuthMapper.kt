/*
 * Converts an IntegrationAuthDTO into the IntegrationAuth model as an RxJava Function, so it can
 * be passed to map operators.
 */
package com.fenlelia.messaging.core.integration.data.model

import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationAuthDTO

import io.reactivex.functions.Function as Mapper

class IntegrationAuthMapper : Mapper<IntegrationAuthDTO, IntegrationAuth> {
    override fun apply(integrationAuthDTO: IntegrationAuthDTO): IntegrationAuth {
        return IntegrationAuth(integrationAuthDTO.flowUrl)
    }
}
