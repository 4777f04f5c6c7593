package com.oblera.domain.messaging

import com.oblera.domain.messaging.action.UpdateIntegrationProviderList
import com.oblera.domain.messaging.base.session.AuthenticatedAgent
import com.oblera.domain.messaging.model.Configuration
import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.repositories.repository.ConfigurationRepository
import com.oblera.domain.messaging.utils.Mockable
import com.oblera.domain.messaging.utils.SubscriptionPool

import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Gives the messaging configuration of the authenticated session. A request still running for the
 * session is shared through the subscription pool instead of being made again.
 */
@Mockable
open class ConfigurationAgent(private val configurationRepository: ConfigurationRepository,
                              private val authenticatedAgent: AuthenticatedAgent,
                              private val subscriptionPool: SubscriptionPool<Configuration>,
                              private val updateIntegrationProviderList: UpdateIntegrationProviderList) {

    open fun configuration(): Observable<Configuration> =
        authenticatedAgent.executeWithSession { session ->
            subscriptionPool.getObservable(session.id)
                ?: subscriptionPool.add(session.id, configurationRepository.getConfiguration(session.id).share())
        }

    /**
     * The providers of the integrations the configuration names, in the configuration's order.
     */
    open fun integrationProviderList(): Observable<List<IntegrationProvider>> =
        configuration().map { updateIntegrationProviderList.execute(it.integrations) }

    open fun integrationProviderListMaybe(): Maybe<List<IntegrationProvider>> =
        integrationProviderList().firstElement()
}
