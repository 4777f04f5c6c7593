/*
 * Requests the message-template list for a conversation, tied to its newest message that has a
 * server id, and returns a Single<Boolean> for the outcome. execute returns false at once when
 * templates are inactive. Otherwise it takes the conversation id from the request or, failing
 * that, from the stored conversation, and passes it to getTemplates. getTemplates looks up the
 * newest message, builds the template request, sends a tracking event and returns the agent's
 * Single. It returns false when no message server id is found.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.ConversationAgent
import com.oblera.domain.messaging.MessageTemplateAgent
import com.oblera.domain.messaging.database.dao.message.GetNewestMessageWithServerIdDAO
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplateRequest
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.RequestMessageTemplateListEvent
import com.oblera.domain.messaging.utils.requireNonNull
import com.oblera.domain.messaging.utils.singleJust

import io.reactivex.Single

class GetMessageTemplateList(private val messageTemplateAgent: MessageTemplateAgent,
                             private val conversationAgent: ConversationAgent,
                             private val newestMessageWithServerIdDAO: GetNewestMessageWithServerIdDAO,
                             private val messageTemplateLanguage: String?,
                             private val isActiveMessageTemplate: Boolean,
                             private val trackerManager: TrackerManager) {


    fun execute(request: ConversationRequest, templateId: String?): Single<Boolean> =
            if (isActiveMessageTemplate) {
                when {
                    // Wrapping the call in flatMap delays getTemplates, with its DAO read and
                    // tracking event, until subscription; the seed value false is discarded.
                    request.hasConversationId -> Single.just(false).flatMap {
                        getTemplates(request.conversationId!!, request.itemId, request.partnerId, templateId, request.itemType)
                    }
                    else -> conversationAgent.getConversationSingleFromDatabase(request)
                            .flatMap { conversationModelOptional ->
                                conversationModelOptional.filter { conversationModel -> conversationModel.hasConversationId() }
                                        .flatMapIfPresent(Single.just(false),
                                                { conversationModel ->
                                                    requireNonNull(conversationModel.conversationServerId)
                                                    getTemplates(conversationModel.conversationServerId!!, request.itemId, request.partnerId, templateId, request.itemType)
                                                })
                            }
                }
            } else {
                // This path makes no DAO, agent or tracking call.
                singleJust(false)
            }

    /**
     * A null itemId, itemType or partnerId becomes an empty string in the template request but
     * reaches the tracking event unchanged, so a null partnerId is sent as "" to the agent and as
     * null to the tracker.
     */
    internal fun getTemplates(conversationId: String, itemId: String?, partnerId: String?, templateId: String?, itemType: String? = null): Single<Boolean> =
            newestMessageWithServerIdDAO.executeAtomic(ConversationRequest(conversationId))
                    .filter { messageModel -> messageModel.hasServerId() }
                    .doIf({ messageModel ->
                        messageModel.messageServerId
                    }, {
                        // When no message with a server id is found, this yields null, so the
                        // elvis below returns false without calling the agent or the tracker.
                        null
                    })?.let { newestMessageServerId ->
                val result = messageTemplateAgent.getMessageTemplateList(
                        MessageTemplateRequest(itemId = itemId.orEmpty(), itemType = itemType.orEmpty(), partnerId = partnerId.orEmpty(),
                                conversationId = conversationId, messageId = newestMessageServerId, templateId = templateId, language = messageTemplateLanguage))
                        .apply {

                            // apply runs as soon as the request Single is built, so the event is
                            // tracked whether or not the returned Single is subscribed to or
                            // succeeds.
                            val eventAction = RequestMessageTemplateListEvent(newestMessageServerId, null, itemId, partnerId, conversationId)
                            trackerManager.trackEvent(eventAction)
                        }

                result
            }
                    ?: singleJust(false)

}
