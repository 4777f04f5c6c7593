/*
 * Wraps the message DAOs and the send repository behind fire-and-forget methods, each of which
 * launches its work in one private coroutine scope. Reads work differently: they return a Flow
 * from the DAO, mapped to Message DTOs. Writes and sends start immediately and return nothing, so
 * callers only see their results through that Flow. Uncaught failures in launched coroutines go to
 * the injected ErrorHandler through the inner ExceptionHandler. cancel() hands the scope to the
 * imported cancel extension.
 */
package by.zalrezo.messaging.base.data

import app.analytics9.AnalyticsData
import ep.Attachment2
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.cancel
import by.zalrezo.messaging.base.database.dao.MessageDAO
import by.zalrezo.messaging.base.database.dao.MessageWithAttachmentsDAO
import by.zalrezo.messaging.base.database.dao.MessageWithConversationAndAttachmentsDAO
import by.zalrezo.messaging.base.database.entities.MessageEntity
import by.zalrezo.messaging.base.dto.Message
import app.retry.ErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.messaging.mapper.MessageMapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MessagesRepository(
    private val messageDAO: MessageDAO,
    private val messageWithAttachmentsDAO: MessageWithAttachmentsDAO,
    private val messageWithConversationAndAttachmentsDAO: MessageWithConversationAndAttachmentsDAO,
    private val messagingExceptionHandler: ErrorHandler,
    private val dispatchersProvider: DispatcherProvider,
    private val messageConverter: MessageMapper,
    private val sendMessageRepository: SendMessageRepository,
) {

    private val exceptionHandler = ExceptionHandler()

    /**
     * SupervisorJob keeps a failure in one launched operation from cancelling its siblings or the
     * scope. The IO dispatcher is the default for launches that pass none.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.io + exceptionHandler)

    fun deleteFailedMessage(localId: String) {
        scope.launch(dispatchersProvider.io) {
            messageWithAttachmentsDAO.delete(localId)
        }
    }

    /**
     * distinctUntilChanged compares each list to the previous one before mapping, so an equal
     * emission is neither reconverted nor re-emitted. Equality rests on the DAO row types' equals.
     */
    fun getMessages(localConversationId: String): Flow<List<Message>> =
        messageWithConversationAndAttachmentsDAO.observeMessages(localConversationId).distinctUntilChanged().map {
            it.map(messageConverter::toMessage)
        }

    fun resendFailedMessage(messageLocalId: String) {
        scope.launch(dispatchersProvider.io) {
            sendMessageRepository.resendMessage(messageLocalId)
        }
    }

    /**
     * Moves every message with LOCALLY_CREATED status to ERROR. No dispatcher is passed, so it
     * runs on the scope's IO default.
     */
    fun resetStatuses() {
        scope.launch {
            messageDAO.updateAllStatuses(
                fromStatus = MessageEntity.Status.LOCALLY_CREATED,
                toStatus = MessageEntity.Status.ERROR
            )
        }
    }

    fun sendCustomTemplateMessage(
        message: String,
        localConversationId: String,
        analyticsData: AnalyticsData?
    ) {
        scope.launch(dispatchersProvider.io) {
            sendMessageRepository.sendCustomTemplateMessage(
                conversationLocalId = localConversationId,
                message = message,
                data = analyticsData
            )

        }
    }

    fun sendMessage(
        message: String,
        localConversationId: String,
        images: List<Attachment2>?,
        documents: List<Attachment2>?,
        analyticsData: AnalyticsData?,
        isMessageTemplate: Boolean
    ) {
        scope.launch(dispatchersProvider.io) {
            // Trimming happens before the branch, so both paths get the same text: "  hi " is sent
            // as "hi".
            val trimmedMessage = message.trim()
            // Text-only path when both lists are null or empty. For example, images = emptyList()
            // and documents = null goes here. The attachment path receives the lists unchanged and
            // does not receive isMessageTemplate.
            if (documents.isNullOrEmpty() && images.isNullOrEmpty()) {
                sendMessageRepository.sendMessage(
                    conversationLocalId = localConversationId,
                    message = trimmedMessage,
                    data = analyticsData,
                    isMessageTemplate = isMessageTemplate
                )
            } else {
                sendMessageRepository.sendMessageWithAttachments(
                    localConversationId,
                    trimmedMessage,
                    images,
                    documents,
                    analyticsData
                )
            }
        }
    }

    fun cancel() {
        scope.cancel()
    }

    /**
     * Registered under CoroutineExceptionHandler.Key so the scope context uses it. It is an inner
     * class so it can reach messagingExceptionHandler.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            messagingExceptionHandler.reportError(exception)
        }
    }
}
