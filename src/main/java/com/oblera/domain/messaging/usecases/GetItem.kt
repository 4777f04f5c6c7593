/*
 * Fetches the item linked to a conversation and stores its details on that conversation. The item
 * id comes from the request and the optional creation data, and AdProvider is queried for it. The
 * first returned item's price, image, name and integrations are written through
 * UpdateConversationDAO; if no item comes back, the item is marked unavailable and NoAdException
 * is raised.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.AdProvider
import com.oblera.domain.messaging.database.dao.conversation.UpdateConversationDAO
import com.fenlelia.messaging.core.conversation.data.model.exceptions.NoAdException
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.model.ItemDataUi
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.ItemIdFromConversationRequest

import io.reactivex.Completable
import io.reactivex.Observable

class GetItem(private val itemProvider: AdProvider<out ItemDataUi>,
              private val updateConversationDAO: UpdateConversationDAO,
              private val itemIdFromConversationRequest: ItemIdFromConversationRequest
) : GetItemInfo {

    /**
     * Completes after the item details are written, or fails with NoAdException when the provider
     * returns an empty list. ignoreElements drops the emitted item itself.
     */
    override fun execute(request: ConversationRequest, data: CreateConversationData?): Completable {
        return Observable.just(itemIdFromConversationRequest.itemId(request, data))
                .flatMap { requestItem ->
                    itemProvider.provideAdsFromList(listOf(requestItem.itemTypeId))
                            .flatMap { adsList ->
                                adsList.firstOrNull()?.let {
                                    updateItemInfoInConversation(request, it.itemPrice, it.itemImage, it.itemName, data, it.itemIntegrationList)
                                    Observable.just(it)
                                } ?: Observable.error<ItemDataUi>(NoAdException()).apply {
                                    // Runs while the error Observable is being built, so the item
                                    // is marked unavailable as soon as the empty list arrives,
                                    // before subscribers see the error.
                                    updateConversationDAO.markItemAsNotAvailable(requestItem.itemType, requestItem.itemId)
                                }
                            }

                }.ignoreElements()
    }

    private fun updateItemInfoInConversation(request: ConversationRequest, price: String, previewImage: String, itemTitle: String, data: CreateConversationData?, integrations: List<String>) =
            updateConversationDAO.updateItemInfoAndMarkAsAvailable(request, price, previewImage, itemTitle, data, integrations)

}
