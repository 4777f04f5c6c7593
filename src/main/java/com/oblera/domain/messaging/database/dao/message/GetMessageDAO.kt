package com.oblera.domain.messaging.database.dao.message

import com.oblera.domain.messaging.base.Callable
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler
import com.oblera.domain.messaging.database.model.MessageModel

import io.reactivex.Single

/**
 * Retrieves messages from the local storage by their client id, server id or local database id.
 */
class GetMessageDAO constructor(
    internal val atomicHandler: AtomicDatabaseHandler,
    private val singleDatabaseHandler: SingleDatabaseHandler
) {

    /**
     * It retrieves a message giving its server id and its client id. First it retrieves the message
     * based on its client id, and only if the message was not found it will try with its server id.
     *
     * @param messageServerId the server id
     * @param clientId the client id
     *
     * @return the message, optional
     */
    fun executeAtomic(messageServerId: String, clientId: String?): Optional<MessageModel> =

            //With first query, check if exists an entity for the given clientId
            clientId?.let {

                // Looking up by client id first matches the message even before the server id has
                // been stored on it.
                atomicHandler.executeMessages { messageDAO -> messageDAO.getMessageFromClientId(clientId) }
                        //Second query will check if there is a message for the given serverId
                        .flatMapOptionalIfNotPresent(Callable {
                            // Runs only when no message has this client id.
                            atomicHandler.executeMessages { messageDAO -> messageDAO.getMessageFromServerId(messageServerId) }
                        })
            } ?: atomicHandler.executeMessages { messageDAO -> messageDAO.getMessageFromServerId(messageServerId) }


    /**
     * It retrieves a message giving its server id.
     *
     * @param messageServerId the server id
     *
     * @return the message, optional
     */
    fun executeSingle(messageServerId: String): Single<Optional<MessageModel>> =
            singleDatabaseHandler.executeMessageSingle { messageDAO -> messageDAO.getMessageFromServerIdSingle(messageServerId) }


    /**
     * It retrieves a message giving its database local id.
     *
     * @param messageId the database id
     *
     * @return the message, optional
     */
    fun executeSingle(messageId: Long): Single<Optional<MessageModel>> =
            singleDatabaseHandler.executeMessageSingle { messageDAO -> messageDAO.getMessage(messageId) }


    /**
     * It retrieves the last message date inside a conversation identified by its local database id.
     *
     * @param conversationId the conversation database id
     *
     * @return the last message date or zero if there are no messages
     */
    fun lastMessageDate(conversationId: Long): Long =
            atomicHandler.executeMessages { messageDAO -> messageDAO.getLastMessageDateFromConversationId(conversationId) }
                    .getOrNull() ?: 0

    /**
     * It retrieves a message giving its client id.
     *
     * @param clientId the client id
     *
     * @return the message, optional
     */
    fun executeAtomic(clientId: String?): Optional<MessageModel> =
            clientId?.let { atomicHandler.executeMessages { messageDAO -> messageDAO.getMessageFromClientId(it) } } ?: Optional.empty()

}
