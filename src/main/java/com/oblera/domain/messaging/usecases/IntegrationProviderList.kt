/*
 * Exposes the integration provider list from the configuration agent in two reactive forms: an
 * Observable stream, and a Maybe for callers wanting at most one list.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.ConfigurationAgent
import com.oblera.domain.messaging.model.IntegrationProvider

import io.reactivex.Maybe
import io.reactivex.Observable

class IntegrationProviderList(
    private val configurationAgent: ConfigurationAgent
) {
    fun execute(): Observable<List<IntegrationProvider>> {
        return configurationAgent.integrationProviderList()
    }

    fun executeMaybe(): Maybe<List<IntegrationProvider>> {
        return configurationAgent.integrationProviderListMaybe()
    }
}
