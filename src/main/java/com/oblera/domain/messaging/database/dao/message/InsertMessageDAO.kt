/*
 * Stores a message and returns the stored row as read back: it updates the row with the same
 * client id if one exists, or else inserts a new row. executeSingle and executeAtomic run the same
 * insertOrUpdateMessage through the Single handler or the blocking handler.
 */
package com.oblera.domain.messaging.database.dao.message

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.utils.Mockable
import io.reactivex.Single

@Mockable
open class InsertMessageDAO(
    private val atomicDatabaseHandler: AtomicDatabaseHandler,
    private val singleDatabaseHandler: SingleDatabaseHandler
) {

    open fun executeSingle(messageModel: MessageModel): Single<Optional<MessageModel>> =
            singleDatabaseHandler.executeMessage { insertOrUpdateMessage(messageModel, it) }

    open fun executeAtomic(messageModel: MessageModel): Optional<MessageModel> =
            atomicDatabaseHandler.executeMessages { insertOrUpdateMessage(messageModel, it) }

    internal open fun insertOrUpdateMessage(messageModel: MessageModel, dao: MessagingMessageDAO): MessageModel? {
        // A matching client id takes the update path. Its row id is copied into messageModel so
        // that updateMessage targets that row, and the re-read row is returned at once, so the
        // conversation reset below is skipped.
        messageModel.clientId?.let {
            dao.getMessageFromClientId(it)?.let {
                messageModel.id = it.id
                dao.updateMessage(messageModel)
                dao.getMessageAtomic(it.id)?.let { return it }
            }
        }

        // Reached when clientId is null, when no row has that client id, or when the re-read after
        // the update found nothing. The result of insertMessage is passed to getMessageAtomic.
        val insertMessage = dao.getMessageAtomic(dao.insertMessage(messageModel))
        // A conversation in initialized status 2 is reset to 0 when a message is inserted
        atomicDatabaseHandler.executeConversation { conversationDAO -> conversationDAO.getConversation(messageModel.conversation)?.also {
            if (it.initializedStatus == 2) {
                it.initializedStatus = 0
                conversationDAO.updateConversation(it)
            }
        } }

        return insertMessage
    }
}
