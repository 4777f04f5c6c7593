/*
 * Routes conversation-table work through three database handlers, each of which hands the
 * conversation DAO to a lambda. The single handler is used where the caller gets a value back,
 * such as a Boolean, a list, a size or the updated model. The consumer handler is used for
 * fire-and-forget writes, and the atomic handler is used for the populate methods. The methods
 * cover toggling bulk-deletion flags, filling conversations and message templates from results,
 * updating or retiring item data, and clearing template lists after the request extractor resolves
 * which key applies.
 */
package com.oblera.domain.messaging.database.dao.conversation

import com.oblera.domain.messaging.action.ConversationExtractor
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.dao.ConsumerDatabaseHandler
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.model.CreateConversationData
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.oblera.domain.messaging.repositories.mapper.IntegrationContextApiMapper
import com.oblera.domain.messaging.repositories.model.api.ConversationResult
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.ConversationRequestExtractor
import com.oblera.domain.messaging.repositories.source.SingleOptionalExtractorCallback
import com.oblera.domain.messaging.utils.isNull

import io.reactivex.Single
import io.reactivex.disposables.Disposable

class UpdateConversationDAO(
    private val singleDatabaseHandler: SingleDatabaseHandler,
    private val atomicDatabaseHandler: AtomicDatabaseHandler,
    private val integrationContextApiMapper: IntegrationContextApiMapper,
    private val consumerDatabaseHandler: ConsumerDatabaseHandler,
    private val conversationExtractor: ConversationExtractor,
    private val requestExtractor: ConversationRequestExtractor
) {

    fun addConversationToBulkSelection(conversationModel: ConversationModel) =
        singleDatabaseHandler.executeConversation {
            // A row with a server id is keyed by that id; otherwise it is located by the itemId,
            // itemType and partnerId triple.
            if (conversationModel.hasConversationId()){
                it.markConversationAsSelectedToBulkDeletion(conversationModel.conversationServerId)
            }else {
                it.markConversationAsSelectedToBulkDeletion(
                    conversationModel.itemId,
                    conversationModel.itemType,
                    conversationModel.partnerId
                )
            }
            // The lambda yields true whichever branch ran, so the handler's result is a Boolean
            // rather than whatever the DAO call returns.
            true
        }

    fun removeConversationFromBulkSelection(conversationModel: ConversationModel) =
        singleDatabaseHandler.executeConversation {
            if (conversationModel.hasConversationId()){
                it.markConversationAsNotSelectedToBulkDeletion(conversationModel.conversationServerId)
            }else{
                it.markConversationAsNotSelectedToBulkDeletion(
                    conversationModel.itemId,
                    conversationModel.itemType,
                    conversationModel.partnerId
                )
            }
            true
        }

    fun bulkSelectionConversationList() =
        singleDatabaseHandler.executeConversation { it.bulkSelectionConversationList() }

    /**
     * The size comes from loading the whole selected list and counting it, not from a count query.
     */
    fun bulkSelectionConversationListSize() =
        singleDatabaseHandler.executeConversation { it.bulkSelectionConversationList().size }

    /**
     * This goes through the consumer handler, so unlike the select-all method below it gives the
     * caller no true result.
     */
    fun removeConversationListFromBulkSelection() =
        consumerDatabaseHandler.executeConversation {
            it.markConversationListAsNotSelectedToBulkDeletion()
        }

    fun addAllConversationListFromBulkSelection() =
        singleDatabaseHandler.executeConversation {
            it.markAllConversationListAsSelectedToBulkDeletion()
            true
        }

    fun populate(
        conversation: ConversationResult,
        updatePreviousParams: Boolean,
        previousParams: String?,
        oldestConversation: ConversationResult?
    ) =
        atomicDatabaseHandler.executeConversation {
            // The mapper is passed down, so the DAO converts the integration context while it
            // populates the rows.
            it.populate(
                conversation,
                integrationContextApiMapper,
                updatePreviousParams,
                previousParams,
                oldestConversation
            )
        }


    fun populateMessageTemplateList(
        messageTemplateList: List<MessageTemplate>,
        conversationId: String
    ) = atomicDatabaseHandler.executeConversation {
        // Templates are written against the given conversationId through the atomic handler, like
        // populate above.
        it.populateMessageTemplateList(messageTemplateList, conversationId)
    }

    fun updateItemInfoAndMarkAsAvailable(
        request: ConversationRequest,
        price: String?,
        image: String?,
        name: String?,
        conversationData: CreateConversationData?,
        itemIntegrations: List<String>?
    ) {
        // blockingGet holds the calling thread until the extractor answers. The item is updated
        // only when the result is non-null, present, and the request has both item type and id;
        // the !! below rely on that check.
        conversationExtractor.execute(request, conversationData).blockingGet().also {
            if (it != null && it.isPresent && request.hasItemTypeAndItemId) {
                updateItemInfoAndMarkAsAvailable(
                    request.itemId!!,
                    request.itemType!!,
                    price,
                    image,
                    name,
                    itemIntegrations
                )
            }
        }
    }

    private fun updateItemInfoAndMarkAsAvailable(
        itemId: String,
        itemType: String,
        price: String?,
        image: String?,
        name: String?,
        itemIntegrations:List<String>?
    ) =
        consumerDatabaseHandler.executeConversation {
            // The update is keyed by itemId and itemType only, so it reaches every row holding
            // that item.
            it.updateItemData(itemId, itemType, price, image, name, itemIntegrations)
        }

    fun markItemAsNotAvailable(itemType: String?, itemId: String?) {
        // With no itemType, the id-only overload is used. Otherwise both values must be non-null,
        // so a call like ("car", null) writes nothing.
        if (itemType.isNull()) {
            markItemAsNotAvailable(itemId)
        } else itemType?.let {
            itemId?.let {
                consumerDatabaseHandler.executeConversation { dao ->
                    dao.markItemAsNotAvailable(itemType, itemId)
                }
            }
        }
    }

    fun markItemAsNotAvailable(itemId: String?) {
        // A null itemId is a no-op and never reaches the handler.
        itemId?.let {
            consumerDatabaseHandler.executeConversation { dao ->
                dao.markItemAsNotAvailable(itemId)
            }
        }
    }

    fun conversationShouldNotLoadMore(conversationModel: ConversationModel) {
        // The handler still runs when the server id is null; only the DAO call inside is skipped.
        consumerDatabaseHandler.executeConversation { dao ->
            conversationModel.conversationServerId?.let { id ->
                dao.markConversationAsShouldNotLoadMoreConversations(id)
            }
        }
    }

    /**
     * The model is returned when at least one row was updated, and null when no row matched.
     */
    fun executeSingle(conversationModel: ConversationModel) =
        singleDatabaseHandler.executeConversation{dao ->
            if (dao.updateConversation(conversationModel) > 0) conversationModel else null
        }

    /**
     * The extractor runs one of the two lambdas: the first receives a conversation id, the second
     * the itemType, itemId and partnerId. Both clear the stored templates by writing an empty
     * list.
     */
    fun removeMessageTemplateList(conversationRequest: ConversationRequest) =
        requestExtractor.execute(
            conversationRequest,
            SingleOptionalExtractorCallback.create(
                { conversationId ->
                    singleDatabaseHandler.executeConversation {
                        it.updateMessageTemplateList(
                            conversationId,
                            emptyList()
                        )
                        // Returns true after the clear so that this branch, like the other, gives
                        // a Boolean result.
                        true
                    }
                },
                { itemType, itemId, partnerId ->
                    singleDatabaseHandler.executeConversation {
                        // The argument order here is partnerId, itemId, itemType. It differs from
                        // the order the callback receives them in, so keep it in step with the DAO
                        // signature.
                        it.updateMessageTemplateList(
                            partnerId,
                            itemId,
                            itemType,
                            emptyList()
                        )
                        // Returns true here as well, so either branch gives the caller the same
                        // Boolean result.
                        true
                    }
                })
        )
}
