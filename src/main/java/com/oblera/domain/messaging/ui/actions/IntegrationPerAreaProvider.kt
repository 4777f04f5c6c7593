/*
 * Produces the integrations to show for a conversation in a given area, and recomputes them
 * whenever the stored conversation or the provider list emits. The conversation's item names are
 * looked up in the provider list in conversation order. The result is then passed through the area
 * filter.
 */
package com.oblera.domain.messaging.ui.actions

import com.oblera.domain.messaging.actions.LoadConversationFromDatabase
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.integration.IntegrationAreaFilter
import com.oblera.domain.messaging.usecases.IntegrationProviderList
import com.oblera.domain.messaging.utils.filterByName
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class IntegrationPerAreaProvider(private val loadConversationFromDatabase: LoadConversationFromDatabase,
                                 private val integrationProviderList: IntegrationProviderList,
                                 private val filter: IntegrationAreaFilter = IntegrationAreaFilter()){
    fun execute(request: ConversationRequest, area: Int) : Observable<List<IntegrationProvider>>{
        // combineLatest emits nothing until both sources have emitted once, then emits again on
        // each later emission from either one; a missing conversation is treated as having no
        // items.
        return Observable.combineLatest(
                loadConversationFromDatabase.executeObservable(request),
                integrationProviderList.execute(),
                BiFunction { optionalConversation : Optional<ConversationModel>,
                             integrationList: List<IntegrationProvider> ->
                    Integrations(
                            optionalConversation.map{ it.itemIntegrationList }.orElse(ArrayList()),
                            integrationList)}).map { integrations ->
            //need convert to Integration List
            val list = ArrayList<IntegrationProvider>()
            if (integrations.hasIntegrationsToShow()) {
                // Names with no matching provider are dropped; for items [a, b] and providers only
                // for a, the list holds just a's provider.
                integrations.conversationItemList.mapNotNullTo(list) {
                    integrations.integrationProviderList.filterByName(it)
                }
            }
            filter.filter(list, area)
        }
    }

    /**
     * Pairs the conversation's item names with the available providers so that the lookup runs
     * only when both lists are non-empty.
     */
    class Integrations(val conversationItemList: List<String>,
                       val integrationProviderList: List<IntegrationProvider>) {
        fun hasIntegrationsToShow() = integrationProviderListIsNotEmpty() && conversationItemsIsNotEmpty()

        private fun integrationProviderListIsNotEmpty(): Boolean {
            return integrationProviderList.isNotEmpty()
        }

        private fun conversationItemsIsNotEmpty(): Boolean {
            return conversationItemList.isNotEmpty()
        }

    }
}
