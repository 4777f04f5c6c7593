/*
 * Backs several messaging data-source interfaces with a local database by handing each call to a
 * dedicated DAO. Reads return RxJava streams straight from the DAOs, and message lists pass
 * through a timeline and grouping step on the way out. Writes store the conversation first and
 * then its messages, updating a model that already has an id and inserting one that does not.
 * Closing a session clears messages, conversations and partners in that order on the execution
 * context's schedulers.
 */
package com.oblera.domain.messaging.repositories.source.message

import com.oblera.domain.messaging.action.UpdateMessageTimelineAndGroup
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.conversation.DeleteAllConversationsDAO
import com.oblera.domain.messaging.database.dao.conversation.DeleteConversationDAO
import com.oblera.domain.messaging.database.dao.conversation.GetConversationDAO
import com.oblera.domain.messaging.database.dao.conversation.GetConversationListDAO
import com.oblera.domain.messaging.database.dao.conversation.UpdateConversationDAO
import com.oblera.domain.messaging.database.dao.message.DeleteAllMessagesDAO
import com.oblera.domain.messaging.database.dao.message.DeleteMessageDAO
import com.oblera.domain.messaging.database.dao.message.GetMessageDAO
import com.oblera.domain.messaging.database.dao.message.GetMessagesListDAO
import com.oblera.domain.messaging.database.dao.message.InsertMessageDAO
import com.oblera.domain.messaging.database.dao.message.UpdateMessageDAO
import com.oblera.domain.messaging.database.dao.partner.DeleteAllPartnersDAO
import com.oblera.domain.messaging.database.dao.partner.UpdatePartnerDAO
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.oblera.domain.messaging.repositories.model.api.ConversationResult
import com.fenlelia.messaging.core.block.data.datasource.dto.BlockUserDTO
import com.oblera.domain.messaging.repositories.model.dto.ConversationMessagesDTO
import com.oblera.domain.messaging.repositories.source.ConversationDataSource
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.blocking.BlockDataSource
import com.oblera.domain.messaging.repositories.source.inbox.InboxDataSource
import com.oblera.domain.messaging.repositories.source.messagetemplate.MessageTemplateDataSource

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

/**
 * One object serves all six data-source interfaces, so callers that take different interfaces
 * share the same DAO instances.
 */
class DatabaseDataSource(
    private val conversationDAO: GetConversationDAO,
    private val messagesDAO: GetMessagesListDAO,
    private val messageDAO: GetMessageDAO,
    private val conversationListDAO: GetConversationListDAO,
    private val updateConversationDAO: UpdateConversationDAO,
    private val insertMessageDAO: InsertMessageDAO,
    private val updateMessageDAO: UpdateMessageDAO,
    private val deleteAllMessagesDAO: DeleteAllMessagesDAO,
    private val updatePartnerDAO: UpdatePartnerDAO,
    private val deleteMessageDAO: DeleteMessageDAO,
    private val executionContext: ExecutionContext,
    private val deleteAllConversationsDAO: DeleteAllConversationsDAO,
    private val deleteAllPartnersDAO: DeleteAllPartnersDAO,
    private val deleteConversationDAO: DeleteConversationDAO,
    private val updateMessageTimelineAndGroup: UpdateMessageTimelineAndGroup,
    private val getMessageDAO: GetMessageDAO
) :
    MessageDatabaseSource,
    MessageDataSource,
    InboxDataSource,
    ConversationDataSource,
    BlockDataSource,
    MessageTemplateDataSource {

    /**
     * Reads the message first so that a message whose attachment status is error-permission is
     * filtered out; the update runs only when a message remains after that filter.
     */
    override fun updateAttachmentStatus(messageId: Long, attachmentStatus: Int): Single<Optional<Boolean>> {
        return getMessageDAO.executeSingle(messageId)
            .flatMap {
                it.filter { !it.isAttachmentStatusErrorPermission() }
                    .flatMapOptionalSingleIfPresent { updateMessageDAO.updateAttachmentStatus(messageId, attachmentStatus) }
            }
    }

    override fun updateAttachmentStatusWithErrorPermissionAsIdle() = updateMessageDAO.markAttachmentAsIdleIfErrorPermission()

    /**
     * The list inside each emission is passed whole through updateMessageTimelineAndGroup, and an
     * absent list becomes an empty list, so subscribers always get a list.
     */
    override fun getMessagesFromDatabase(request: ConversationRequest): Flowable<List<MessageModel>> {
        return messagesDAO.execute(request).map {
            it.map {
                updateMessageTimelineAndGroup.execute(it)
            }
        }.map { it.getOrNull() ?: emptyList() }
    }

    override fun markMessageAsReadInDatabase(messageId: String): Single<Optional<Boolean>> =
        if (messageId != null) {
            updateMessageDAO.markRead(messageId)
        } else Optional.emptySingle()

    /**
     * Emits a single true when the stored message is read or being marked read; otherwise the
     * returned observable completes without emitting.
     */
    override fun setMessageAsRead(userId: String, conversationId: String, messageId: String): Observable<Boolean> {
        return messageDAO.executeSingle(messageId).flatMapObservable { optional ->
            optional.filter { it.isReadOrMarkingRead }
                .doIf(Observable.just(true), Observable.empty())
        }
    }

    /**
     * Every result is stored with the list's last element as its oldest conversation, so [A, B, C]
     * gives calls (A, C), (B, C) and (C, C); an empty list writes nothing.
     */
    override fun populate(conversationList: List<ConversationResult>) {
        if (conversationList.isNotEmpty()) {
            for (result in conversationList) {
                populateUserPartnerAndConversation(result, conversationList.last())
            }
        }
    }

    /**
     * The blocked flag is written onto the partner row keyed by the blocked user's id.
     */
    override fun populate(blockUserDTO: BlockUserDTO) {
        updatePartnerDAO.markAsBlocked(blockUserDTO.blockedUserId, blockUserDTO.isBlockedUser)
    }

    /**
     * The conversation must be stored first because its local model supplies the id the messages
     * are linked to; when that step returns null, no messages are written.
     */
    override fun populate(dto: ConversationMessagesDTO) {
        val result = dto.conversationResult()
        val model = populateUserPartnerAndConversation(result, dto.storeOldestMessageId(), dto.oldestMessageId())
        model?.also {
            val list = dto.messages()
            populateMessages(list, it.id)
        }
    }

    override fun populateMessageTemplateList(messageTemplateList: List<MessageTemplate>, conversationId: String) {
        updateConversationDAO.populateMessageTemplateList(messageTemplateList, conversationId)
    }

    /**
     * For a page of three messages, indices 0 and 1 get loadPrevious false and index 2 gets true.
     */
    private fun populateMessages(messages: List<MessageModel>, conversationId: Long) {
        messages.forEachIndexed { index, model ->
            // only the last message of the page may load earlier ones
            model.loadPrevious = index == messages.size - 1
            if (model.hasId()) {
                updateMessageDAO.executeAtomic(model)
            } else {
                // A new row needs its conversation key set before the insert, or it would not be
                // linked to this conversation.
                model.conversation = conversationId
                insertMessageDAO.executeAtomic(model)
            }
        }
    }

    /**
     * The list path never updates the oldest message id and passes no oldest message id.
     */
    private fun populateUserPartnerAndConversation(conversation: ConversationResult, oldestConversation: ConversationResult) {
        populateUserPartnerAndConversation(conversation, false, null, oldestConversation)
    }

    /**
     * Returns null when the DAO result is absent, which is the case populate(dto) checks before
     * writing messages.
     */
    private fun populateUserPartnerAndConversation(
        conversation: ConversationResult,
        updateOldestMessageId: Boolean,
        oldestMessageId: String?,
        oldestConversation: ConversationResult? = null
    ) = updateConversationDAO.populate(conversation, updateOldestMessageId, oldestMessageId, oldestConversation).getOrNull()

    override fun populateMessageAsRead(messageId: String, isRead: Boolean?) {
        updateMessageDAO.markReadAtomic(messageId)
    }

    /**
     * Chooses update or insert by hasId, like populateMessages, but sets neither the conversation
     * key nor loadPrevious, so the caller's values are stored as given.
     */
    override fun populateMessage(message: MessageModel) {
        Timber.d("AFK1 populateMessage(${message.text} ${message.status})")

        if (message.hasId()) {
            updateMessageDAO.executeAtomic(message)
        } else {
            insertMessageDAO.executeAtomic(message)
        }
    }

    override fun deleteMessage(messageId: Long): Single<Optional<Boolean>> =
        deleteMessageDAO.execute(messageId)

    override fun getConversationFromDatabase(request: ConversationRequest) = conversationDAO.execute(request)

    override fun getConversationFromDatabase(localConversationId: Long) = conversationDAO.execute(localConversationId)

    override fun getConversationSingleFromDatabase(request: ConversationRequest) = conversationDAO.executeSingle(request)

    override fun getConversationListFromDatabase(): Flowable<Optional<List<ConversationModel>>> =
        conversationListDAO.execute()

    /**
     * Maps the optional list to an optional boolean that is true only for a non-empty list.
     */
    override fun hasConversationsList() = conversationListDAO.executeSingle().map { it.map { it.isNotEmpty() } }

    override fun getSingleConversationsListFromDatabase(): Single<Optional<List<ConversationModel>>> =
        conversationListDAO.executeSingle()

    /**
     * The conversation row is deleted only when the flag is true; otherwise the call writes
     * nothing.
     */
    override fun populateRemovedConversation(userId: String, conversationRequest: ConversationRequest, conversationIsDeleted: Boolean) {
        if (conversationIsDeleted) {
            deleteConversationDAO.execute(conversationRequest)
        }
    }

    /**
     * Each delete starts only after the previous one succeeds, so messages go first, then
     * conversations, then partners; the first error stops the chain and is logged. The call
     * returns at once and does not wait for the deletes.
     */
    override fun closeSession() {
        deleteAllMessagesDAO.execute()
            .flatMap { deleteAllConversationsDAO.execute() }
            .flatMap { deleteAllPartnersDAO.execute() }
            .observeOn(executionContext.observeScheduler)
            .subscribeOn(executionContext.subscribeScheduler)
            .subscribe(
                { Timber.d("Delete all database tables %s", it) },
                { Timber.e(it, "Error deleting database tables") })
    }

    /**
     * Runs one delete per id, wrapping each id in its own ConversationRequest; an empty list
     * deletes nothing.
     */
    override fun populateDeleteConversations(conversationIdList: List<String>) {
        conversationIdList.forEach { deleteConversationDAO.execute(ConversationRequest(it)) }
    }

    /**
     * Passes straight through to the messages DAO without the timeline and grouping step that
     * getMessagesFromDatabase applies.
     */
    override fun getIdleMessages(request: ConversationRequest): Single<Optional<List<MessageModel>>> = messagesDAO.getIdleMessages(request)
}
