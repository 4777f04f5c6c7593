/*
 * Mediates message operations between a local database source and a remote API source. Fetching,
 * replying and marking read go through MessagingRepositoryPattern, each with a QueryExecutor that
 * calls one source and a QueryPopulator that hands the result to a source. Reads of stored
 * messages, deletes and attachment-status updates skip the pattern and call MessageDatabaseSource
 * directly. Marking a single message read in the database runs through the shared SingleExecutor,
 * which clear() also acts on.
 */
package com.oblera.domain.messaging.repositories.repository

import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.base.MessagingRepositoryPattern
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.model.dto.ConversationMessagesDTO
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.repositories.source.message.DatabaseDataSource
import com.oblera.domain.messaging.repositories.source.message.MessageDataSource
import com.oblera.domain.messaging.repositories.source.message.MessageDatabaseSource
import com.oblera.domain.messaging.repositories.source.message.MessagesApiClient
import com.oblera.domain.messaging.repositories.source.message.request.GetMessageRequest
import com.oblera.domain.messaging.utils.optional
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * dataSources feeds the repository pattern, while messageDatabaseSource serves the direct database
 * calls, so one object can fill both roles.
 */
class MessagesRepository(private val dataSources: List<MessageDataSource>,
                         private val messageDatabaseSource: MessageDatabaseSource,
                         private val repositoryPattern: MessagingRepositoryPattern,
                         private val singleExecutor: SingleExecutor) {

    /**
     * The database source is passed twice, as the first list entry and as messageDatabaseSource,
     * so DatabaseDataSource must be both a MessageDataSource and a MessageDatabaseSource; the API
     * client comes second in the list.
     */
    constructor(databaseSource: DatabaseDataSource,
                messagesApiClient: MessagesApiClient,
                repositoryPattern: MessagingRepositoryPattern,
                singleExecutor: SingleExecutor) : this(
            listOf(databaseSource, messagesApiClient),
            databaseSource,
            repositoryPattern,
            singleExecutor)

    /**
     * Like the template query, the ConversationMessagesDTO is consumed by populate and replaced by
     * true, so callers see only that the query emitted a value.
     */
    fun getMessages(request: GetMessageRequest): Single<Boolean> {
        return repositoryPattern.executeSingleQuery(
                dataSources,
                object : MessagingRepositoryPattern.QueryExecutor<MessageDataSource, ConversationMessagesDTO> {
                    override fun query(source: MessageDataSource): Observable<ConversationMessagesDTO> {
                        return source.getMessages(request)
                    }
                },
                object : MessagingRepositoryPattern.QueryPopulator<MessageDataSource, ConversationMessagesDTO> {
                    override fun populate(source: MessageDataSource, value: ConversationMessagesDTO) {
                        source.populate(value)
                    }
                }
        ).map { true }

    }

    /**
     * Returns the replied MessageModel wrapped by optional(), and its populator passes that model
     * to populateMessage on a source.
     */
    fun replyMessage(userId: String, message: MessageModel, conversationId: String): Single<Optional<MessageModel>> {
        return repositoryPattern.executeSingleQuery(
                dataSources,
                object : MessagingRepositoryPattern.QueryExecutor<MessageDataSource, MessageModel> {
                    override fun query(source: MessageDataSource): Observable<MessageModel> {
                        return source.replyMessage(userId, message, conversationId)
                    }
                },
                object : MessagingRepositoryPattern.QueryPopulator<MessageDataSource, MessageModel> {
                    override fun populate(source: MessageDataSource, value: MessageModel) {
                        source.populateMessage(value)
                    }
                }
        ).map { it.optional() }
    }

    /**
     * Unlike the other single queries, the Boolean from setMessageAsRead is returned as is, and
     * populate forwards it, possibly null, with the message id to populateMessageAsRead.
     */
    fun markMessageAsRead(userId: String, conversationId: String, messageId: String): Single<Boolean> {
        return repositoryPattern.executeSingleQuery(
                dataSources,
                object : MessagingRepositoryPattern.QueryExecutor<MessageDataSource, Boolean> {
                    override fun query(source: MessageDataSource): Observable<Boolean> {
                        return source.setMessageAsRead(userId, conversationId, messageId)
                    }
                },
                object : MessagingRepositoryPattern.QueryPopulator<MessageDataSource, Boolean> {
                    override fun populate(source: MessageDataSource, value: Boolean?) {
                        source.populateMessageAsRead(messageId, value)
                    }
                }
        )

    }

    /**
     * Uses executeQuery instead of executeSingleQuery, so callers get an Observable rather than a
     * Single.
     */
    fun markConversationAsRead(userId: String, conversationId: String): Observable<Boolean> {
        return repositoryPattern.executeQuery(
                dataSources,
                object : MessagingRepositoryPattern.QueryExecutor<MessageDataSource, Boolean> {
                    override fun query(source: MessageDataSource): Observable<Boolean> {
                        return source.setConversationAsRead(userId, conversationId)
                    }
                },
                object : MessagingRepositoryPattern.QueryPopulator<MessageDataSource, Boolean> {
                    // The result is not stored in any other source
                    override fun populate(source: MessageDataSource, value: Boolean?) {
                    }
                }
        )
    }

    /**
     * Reads straight from the database source as a Flowable, without going through the repository
     * pattern.
     */
    fun getMessagesFromDatabase(request: ConversationRequest): Flowable<List<MessageModel>> = messageDatabaseSource.getMessagesFromDatabase(request)

    /**
     * Clears the SingleExecutor that populateAsRead submits work to.
     */
    fun clear() = singleExecutor.clear()

    /**
     * The database mark-as-read operation is handed to the SingleExecutor rather than returned, so
     * clear() acts on the same executor.
     */
    fun populateAsRead(messageId: String) =
            singleExecutor.execute(
                    messageDatabaseSource.markMessageAsReadInDatabase(messageId)
            )

    /**
     * Deletes, attachment updates and idle queries below all pass straight through to the database
     * source using its Long message ids.
     */
    fun deleteMessage(messageId: Long) = messageDatabaseSource.deleteMessage(messageId)

    fun updateAttachmentStatus(messageId: Long,
                               attachmentStatus: Int) =

            messageDatabaseSource.updateAttachmentStatus(messageId, attachmentStatus)

    fun getIdleMessages(request: ConversationRequest) = messageDatabaseSource.getIdleMessages(request)

    /**
     * Takes no arguments; the selection of affected attachments is made entirely inside the
     * database source.
     */
    fun updateAttachmentStatusWithErrorPermissionAsIdle() = messageDatabaseSource.updateAttachmentStatusWithErrorPermissionAsIdle()

}
