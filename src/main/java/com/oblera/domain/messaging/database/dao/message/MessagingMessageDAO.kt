package com.oblera.domain.messaging.database.dao.message

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.oblera.domain.messaging.database.model.MessageModel

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Room generates the implementation of this class. Each query's named parameters must match the
 * method's parameter names, including the ones hidden inside the companion fragments.
 */
@Dao
abstract class MessagingMessageDAO {
    /**
     * Gets a message from its id.
     * @param id Long id of the message we want to retrieve.
     * @return [Single] emitting the MessageModel instance if found.
     */
    @Query("select * from messages where id == :id limit 1")
    abstract fun getMessage(id: Long): Single<MessageModel>

    /**
     * Synchronous getMessage(). See getMessage()
     */
    @Transaction
    @Query("select * from messages where id == :id limit 1")
    abstract fun getMessageAtomic(id: Long): MessageModel

    /**
     * Gets a message from its server id.
     * @param serverId String id of the message we want to retrieve.
     * @return MessageModel instance if found, null otherwise.
     */
    @Query(SELECT_FROM_MESSAGES_WHERE_MESSAGE_ID_SERVER_ID_LIMIT_1)
    @Transaction
    abstract fun getMessageFromServerId(serverId: String): MessageModel?

    /**
     * Gets a message from its server id.
     * @param serverId String id of the message we want to retrieve.
     * @return [Single] emitting the MessageModel instance if found.
     */
    @Query(SELECT_FROM_MESSAGES_WHERE_MESSAGE_ID_SERVER_ID_LIMIT_1)
    @Transaction
    abstract fun getMessageFromServerIdSingle(serverId: String): Single<MessageModel>

    /**
     * Gets a message from its local id.
     * @param clientId String id of the message we want to retrieve.
     * @return MessageModel instance if found, null otherwise.
     */
    @Query(SELECT_FROM_MESSAGES_WHERE_CLIENT_MESSAGE_ID_LIMIT_1)
    @Transaction
    abstract fun getMessageFromClientId(clientId: String): MessageModel?

    /**
     * Gets the date (in milliseconds) of the most recent message in the specified conversation.
     * @param conversationId Local id of the conversation where to filter by.
     * @return Timestamp in milliseconds of the most recent message in the specified conversation.
     */
    @Query(
        "select messages.messageDate from messages " +
            "inner join conversations on conversations.id = messages.conversation " +
            "where conversations.id == :conversationId " +
            "and messages.messageStatus != 0 " +
            "order by messages.messageDate desc limit 1"
    )
    /**
     * Only messages whose messageStatus is not 0 count, so a conversation that holds only status-0
     * messages has no date to return.
     */
    abstract fun getLastMessageDateFromConversationId(conversationId: Long): Long

    /**
     * Gets the most recent message with a messageId for the specified conversation.
     * @return The most recent message with a server id, or null if there's none.
     */
    @Transaction
    @Query(
        "select * from messages where messageId is not null and messageId != '' and messageStatus != 0 " +
            "and conversation in ${SELECT_FROM_CONVERSATION_INFO} order by messageDate desc limit 1"
    )
    /**
     * itemType, itemId and partnerId are not used directly in the query text above. They feed the
     * named parameters of SELECT_FROM_CONVERSATION_INFO, so renaming them breaks the binding. Rows
     * with messageStatus 0 are excluded, and the newest row is chosen by messageDate.
     */
    abstract fun getNewestMessageWithServerIdFromConversationInfo(
        itemType: String,
        itemId: String,
        partnerId: String
    ): MessageModel?

    /**
     * Gets the most recent message with a messageId for the specified conversation.
     * @param conversationServerId Id of the conversation where to filter the messages by.
     * @return The most recent message with a server id, or null if there's none.
     */
    @Query(
        "select * from messages where messageId is not null and messageId != '' and messageStatus != 0 " +
            "and conversation == $SELECT_FROM_CONVERSATION_ID order by messageTimestamp desc limit 1"
    )
    /**
     * Unlike the conversation-info variant, this one picks the newest row by messageTimestamp, not
     * messageDate. The two can select different rows if those columns disagree.
     * conversationServerId is bound inside SELECT_FROM_CONVERSATION_ID.
     */
    abstract fun getNewestMessageWithServerIdFromConversationServerId(conversationServerId: String): MessageModel?

    /**
     * Gets all the messages from the specified conversation id.
     * @param conversationId Id of the conversation to filter messages by.
     * @return [List] of [MessageModel]s for the conversation, ordered by date (the most recent messages go first).
     */
    @Query(SELECT_FROM_MESSAGES_WHERE_CONVERSATION_IN + " (:conversationId) order by messageDate desc")
    abstract fun getMessagesFromConversationId(conversationId: Long): List<MessageModel>

    /**
     * Gets all the messages from the specified conversation server id.
     * @param conversationServerId Id of the conversation to filter messages by.
     * @return [List] of [MessageModel]s for the conversation, ordered by date (the most recent messages go first).
     */
    @Query(
        "$SELECT_FROM_MESSAGES_WHERE_CONVERSATION_IN (" +
            SELECT_FROM_CONVERSATION_ID +
            ") order by messageDate desc"
    )
    /**
     * conversationServerId is bound inside SELECT_FROM_CONVERSATION_ID. The results are ordered
     * newest first by messageDate.
     */
    abstract fun getMessagesFromConversationServerId(conversationServerId: String): List<MessageModel>

    /**
     * Gets all the messages from the specified conversation info, in a flowable.
     * @param itemType Type of the conversation to filter by.
     * @param itemId Item id of the conversation to filter messages by.
     * @param partnerId Server id of the partner of the conversation.
     * @return [List] of [MessageModel]s for the conversation, ordered by date (the most recent messages go first).
     */
    @Query(SELECT_FROM_MESSAGES_WHERE_CONVERSATION_IN + SELECT_FROM_CONVERSATION_INFO + "order by messageDate desc")
    abstract fun getMessagesFromConversationInfoFlowable(itemType: String, itemId: String, partnerId: String): Flowable<List<MessageModel>>

    /**
     * Gets all the messages from the specified conversation server id in a RxJava2 sense
     * @param conversationServerId Id of the conversation to filter messages by.
     * @return [List] of [MessageModel]s for the conversation, ordered by date (the most recent messages go first).
     */
    @Query("$SELECT_FROM_MESSAGES_WHERE_CONVERSATION_IN ($SELECT_FROM_CONVERSATION_ID) order by messageDate desc")
    abstract fun getMessagesFromConversationIdFlowable(conversationServerId: String): Flowable<List<MessageModel>>

    /**
     * With IGNORE, a row that conflicts with an existing key is not inserted. Room then returns -1
     * instead of a new row id, so callers must check for -1 before using the result as an id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertMessage(message: MessageModel): Long

    /**
     * Matches the row by primary key. The returned count is 0 when no row with that key exists, so
     * nothing is inserted in that case.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateMessage(messageModel: MessageModel): Int

    /**
     * Updates the conversationAttachmentStatus column of the given message.
     * @param id Unique identifier of the given message.
     * @param status New desired attachment status value for the selected message.
     * @return 1 if updated successfully, 0 if it didn't happen or if the attachment didn't exist.
     */
    @Query(
        "update messages set conversationAttachmentStatus = :status " +
            "where id = :id and conversationAttachmentMessageId is not null"
    )
    /**
     * Only rows that have an attachment message id are candidates, so a message without an
     * attachment is left untouched and the count is 0.
     */
    abstract fun updateAttachmentStatus(id: Long, status: Int): Int

    /**
     * Updates the conversationAttachmentStatus column of the given message.
     * @param messageServerId Unique server identifier of the given message.
     * @param status New desired attachment status value for the selected message.
     * @return 1 if updated successfully, 0 if it didn't happen or if the attachment didn't exist.
     */
    @Query(
        "update messages set conversationAttachmentStatus = :status where " +
            "messageId = :messageServerId and conversationAttachmentMessageId is not null"
    )
    /**
     * The status is bound as an Int, so callers must pass the same numeric codes the other
     * attachment-status queries use.
     */
    abstract fun updateAttachmentStatus(messageServerId: String, status: Int): Int

    /**
     * Updates the conversationAttachmentStatus column of the given message if it currently has the expected status.
     * @param id [MessageModel] id.
     * @param nextStatus New desired attachment status value for the selected message.
     * @param currentStatus Status we're expecting the attachment to have.
     * @return 1 if updated successfully, 0 if it didn't happen or if the action didn't do anything.
     */
    @Query("update messages set conversationAttachmentStatus = :nextStatus where " +
        "id = :id and conversationAttachmentStatus == :currentStatus and conversationAttachmentMessageId is not null")
    /**
     * This is a compare-and-set on the attachment status: the row changes only if it still holds
     * currentStatus. A return of 0 means another writer changed the status first, or the row has
     * no attachment.
     */
    abstract fun markAttachmentStatusAsIf(id: Long, nextStatus: Int, currentStatus: Int): Int

    /**
     * Updates the conversationAttachmentStatus column of every message whose attachment has the expected status.
     * @param nextStatus New desired attachment status value for the selected messages.
     * @param currentStatus Status we're expecting the attachments to have.
     * @return Number of updated rows.
     */
    @Query("update messages set conversationAttachmentStatus = :nextStatus where " +
        "conversationAttachmentStatus == :currentStatus and conversationAttachmentMessageId is not null")
    /**
     * Moves every matching attachment from currentStatus to nextStatus in one statement, for
     * example to reset all attachments left in one state back to another.
     */
    abstract fun markAttachmentStatusAsIf(nextStatus: Int, currentStatus: Int): Int


    /**
     * Updates the current [status] of the messageStatus column.
     * @param messageServerId Unique server identifier of the given message.
     * @param status New desired status value for the selected message.
     * @return 1 if updated successfully, 0 if it didn't happen.
     */
    @Query("update messages set messageStatus = :status where messageId == :messageServerId")
    abstract fun updateMessageStatus(messageServerId: String, status: Int): Int

    /**
     * Updates the current [status] of the messageStatus column.
     * @param id [MessageModel] primary key.
     * @param status New desired status value for the selected message.
     * @return 1 if updated successfully, 0 if it didn't happen.
     */
    @Query("update messages set messageStatus = :status where id = :id")
    abstract fun updateMessageStatus(id: Long, status: Int): Int

    /**
     * Gets all the messages of the given conversation whose status is one of [messageStatus].
     * @param conversationServerId Server id of the conversation.
     * @return A [Single] emitting the list of matching [MessageModel]s for the given conversation.
     */
    @Query("$SELECT_FROM_MESSAGES_WHERE_CONVERSATION_IN ($SELECT_FROM_CONVERSATION_ID) " +
        "and messageStatus in (:messageStatus)")
    /**
     * The array is expanded into the "in (...)" list, so each element is one accepted status. A
     * message matches if its status equals any of them, and the order of the messages is not
     * specified.
     */
    abstract fun getIdleMessages(conversationServerId: String, messageStatus: IntArray): Single<List<MessageModel>>

    /**
     * Gets all the messages of the given conversation whose status is one of [messageStatus].
     * @param itemType Type of the conversation.
     * @param itemId Item id of the conversation.
     * @param partnerId Server id of the partner of the conversation.
     * @return A [Single] emitting the list of matching [MessageModel]s for the given conversation.
     */
    @Query("$SELECT_FROM_MESSAGES_WHERE_CONVERSATION_IN ($SELECT_FROM_CONVERSATION_INFO) " +
        "and messageStatus in (:messageStatus)")
    /**
     * Same as the server-id variant, but the conversation is resolved through itemType, itemId and
     * the partner's server id.
     */
    abstract fun getIdleMessages(itemType: String, itemId: String, partnerId: String, messageStatus: IntArray): Single<List<MessageModel>>

    /**
     * Deletes the message with the given [MessageModel] id.
     * @param messageId Unique identifier of the message we want to delete in the database.
     * @return Number of deleted rows.
     */
    @Query("delete from messages where id == :messageId")
    abstract fun deleteMessage(messageId: Long): Int

    /**
     * Deletes the messages of the given conversation.
     * @param conversationId Server identifier of the conversation we want to process.
     * @return Number of deleted rows.
     */
    @Query("delete from messages where conversation in (select id from conversations where conversationId == :conversationId)")
    abstract fun deleteMessages(conversationId: String): Int

    /**
     * Deletes the messages of the given conversation.
     * @param itemId ID of the conversation item.
     * @param partnerId Server id of the partner of the conversation.
     * @param itemType Type of the conversation.
     * @return Number of deleted rows.
     */
    @Query("delete from messages where conversation in ($SELECT_FROM_CONVERSATION_INFO)")
    abstract fun deleteMessages(itemId: String, itemType: String, partnerId: String): Int

    /**
     * Deletes all of the messages in the table.
     *
     * @return Number of deleted rows.
     */
    @Query("delete from messages")
    abstract fun deleteAllMessages(): Int

    // Query fragments shared by the queries above.
    companion object {
        /**
         * Every query that uses this fragment must declare itemType, itemId and partnerId
         * parameters, because Room binds those names inside it. partnerId is matched against
         * partners.userServerId, the partner's server id, and not against the local partners.id.
         * The fragment starts and ends with a space, so it can be concatenated directly after "in"
         * and before "order by".
         */
        private const val SELECT_FROM_CONVERSATION_INFO = " (select id from conversations where " +
            "itemType == :itemType and " +
            "itemId == :itemId and " +
            "partnerId in " +
            "(select id from partners where userServerId = :partnerId)) "
        /**
         * Every query that uses this fragment must declare a conversationServerId parameter. It is
         * compared with conversations.conversationId, the server-side id. The surrounding spaces
         * let it be concatenated without extra padding.
         */
        private const val SELECT_FROM_CONVERSATION_ID =
            " (select id from conversations where conversationId == :conversationServerId) "
        /**
         * This fragment ends with "in " and expects a parenthesised subquery or value list to
         * follow it.
         */
        private const val SELECT_FROM_MESSAGES_WHERE_CONVERSATION_IN =
            "select * from messages where conversation in "
        /**
         * This fragment is public so the same text can be reused by the non-null, nullable and
         * Single lookups by server id. The "limit 1" returns the first match if several rows share
         * one server id.
         */
        const val SELECT_FROM_MESSAGES_WHERE_MESSAGE_ID_SERVER_ID_LIMIT_1 =
            "select * from messages where messageId == :serverId limit 1"
        /**
         * The "limit 1" keeps a single row even if clientId is duplicated. Which duplicate is
         * returned is not specified.
         */
        const val SELECT_FROM_MESSAGES_WHERE_CLIENT_MESSAGE_ID_LIMIT_1 =
            "select * from messages where clientId == :clientId limit 1"
    }
}
