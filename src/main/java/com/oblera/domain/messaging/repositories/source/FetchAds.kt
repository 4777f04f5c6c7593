/*
 * Adds ad data from an AdProvider to conversation results, matching them by item id through
 * ItemInformationExtractor. An inbox result is unwrapped to its conversation list. The returned
 * Observable emits a list with the same length and order as the input.
 */
package com.oblera.domain.messaging.repositories.source

import com.oblera.domain.messaging.AdProvider
import com.oblera.domain.messaging.model.ItemDataUi
import com.oblera.domain.messaging.repositories.model.api.ConversationResult
import com.oblera.domain.messaging.repositories.model.api.InboxApiResult
import com.oblera.domain.messaging.utils.ItemInformationExtractor

import io.reactivex.Observable

class FetchAds(private val adsProvider: AdProvider<out ItemDataUi>, private val itemInformationExtractor: ItemInformationExtractor) {

    fun execute(inboxApiResult: InboxApiResult) = executeMessages(inboxApiResult.conversationApiResultList?.conversationApiResults)

    fun executeMessages(conversationApiResultList: List<ConversationResult>?): Observable<List<ConversationResult>> {
        // A null list emits an empty list without calling the provider.
        return if (conversationApiResultList != null) {
            // Each item id is requested only once: conversations on items A, A and B ask for [A,
            // B]. If the provider fails, the original list is emitted unchanged.
            return adsProvider.provideAdsFromList(conversationApiResultList.map { itemInformationExtractor.itemId(it) }.distinct())
                .map<List<ConversationResult>> { itemList ->
                    val conversationCollection = ArrayList<ConversationResult>()
                    conversationApiResultList.forEach { conversationApiResult ->
                        val adItemUi = itemList.firstOrNull { itemInformationExtractor.itemId(it) == itemInformationExtractor.itemId(conversationApiResult) }
                        // When an ad matches, the first match supplies the price, image, name and
                        // integration list, and the item is marked available. When none matches,
                        // copyItem() is called with its default arguments.
                        conversationCollection.add(adItemUi?.let { conversationApiResult.copyItem(adItemUi.itemPrice, adItemUi.itemImage, adItemUi.itemName, adItemUi.itemIntegrationList, isAvailable = true) } ?: conversationApiResult.copyItem())
                    }
                    conversationCollection
                }
                .onErrorResumeNext(Observable.just(conversationApiResultList))
        } else
            Observable.just(emptyList())
    }

}
