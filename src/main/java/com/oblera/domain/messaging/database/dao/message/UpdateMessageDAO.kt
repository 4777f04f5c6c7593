/*
 * Wraps message-table updates in two execution styles: one path runs through singleDatabaseHandler
 * and returns a Single, and the other runs through atomicDatabaseHandler and returns the Optional
 * directly. Each method hands the handler a lambda that receives a MessagingMessageDAO, and the
 * lambda's result comes back wrapped in Optional. Status changes write a numeric code and turn the
 * affected-row count into a Boolean. The sending and failed transitions also write a preview onto
 * the message's conversation, using a separate call on the conversation handler.
 */
package com.oblera.domain.messaging.database.dao.message

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.MessageWithAttachment

import io.reactivex.Single

import timber.log.Timber

class UpdateMessageDAO(private val atomicDatabaseHandler: AtomicDatabaseHandler,
                       private val singleDatabaseHandler: SingleDatabaseHandler) {

    fun execute(messageModel: MessageModel): Single<Optional<MessageModel>> =
            singleDatabaseHandler.executeMessage { dao ->
                updateMessage(messageModel, dao)
            }

    fun executeAtomic(messageModel: MessageModel): Optional<MessageModel> =
            atomicDatabaseHandler.executeMessages { dao ->
                updateMessage(messageModel, dao)
            }

    /**
     * Only a MessageModel can be written. Any other MessageWithAttachment is logged and returns an
     * empty Optional without touching the database.
     */
    fun executeAtomic(messageModel: MessageWithAttachment): Optional<MessageModel> {
        return when (messageModel) {
            is MessageModel -> atomicDatabaseHandler.executeMessages { dao ->
                updateMessage(messageModel, dao)
            }
            else -> {
                Timber.e("Attempt to update a MessageWithAttachment but " +
                        "it's not a MessageModel %s", messageModel)

                Optional.empty()
            }
        }
    }

    fun executeSingle(messageModel: MessageModel): Single<Optional<MessageModel>> =
            singleDatabaseHandler.executeMessage { dao ->
                updateMessage(messageModel, dao)
            }

    /**
     * Returns the caller's own object rather than a re-read row, so callers see exactly what they
     * passed in.
     */
    private fun updateMessage(messageModel: MessageModel, dao: MessagingMessageDAO): MessageModel {
        dao.updateMessage(messageModel)
        return messageModel
    }

    /**
     * Comparing the count with zero yields true only when some row matched the server id. For
     * example, an unknown id updates 0 rows, so the result is false.
     */
    fun markRead(messageServerId: String): Single<Optional<Boolean>> {
        return singleDatabaseHandler.executeMessage { dao ->
            dao.updateMessageStatus(messageServerId, 3) > 0
        }
    }

    fun markReadAtomic(messageServerId: String): com.oblera.domain.messaging.base.Optional<Boolean> {
        return atomicDatabaseHandler.executeMessages { dao ->
            dao.updateMessageStatus(messageServerId, 3) > 0
        }
    }

    fun markSendingRead(messageServerId: String): Single<Optional<Boolean>> {
        return singleDatabaseHandler.executeMessage { dao ->
            dao.updateMessageStatus(messageServerId, 4) > 0
        }
    }

    fun markComplete(messageServerId: String): Single<Optional<Boolean>> {
        return singleDatabaseHandler.executeMessage { dao ->
            dao.updateMessageStatus(messageServerId, 2) > 0
        }
    }

    /**
     * Unlike the Boolean setters, this one re-reads the message by server id after writing
     * attachment status 5. The emitted model therefore reflects the new status.
     */
    fun markAttachmentAsIdle(messageServerId: String): Single<Optional<MessageModel>> =
            singleDatabaseHandler.executeMessageSingle { dao ->
                dao.updateAttachmentStatus(messageServerId, 5)
                dao.getMessageFromServerIdSingle(messageServerId)
            }

    /**
     * The preview update in also runs after the blocking status write returns, whether or not a
     * row changed.
     */
    fun markAsSending(messageModel: MessageModel): Optional<Boolean> =
            atomicDatabaseHandler.executeMessages { dao ->
                dao.updateMessageStatus(messageModel.id, 1) > 0
            }.also {
                updateMessagePreview(messageModel.conversation, messageModel.text)
            }

    /**
     * Here also is applied to the Single object itself. The preview update therefore runs as soon
     * as markSending is called, without waiting for anyone to subscribe.
     */
    fun markSending(messageModel: MessageModel): Single<Optional<Boolean>> =
            singleDatabaseHandler.executeMessage { dao ->
                dao.updateMessageStatus(messageModel.id, 1) > 0
            }.also {
                updateMessagePreview(messageModel.conversation, messageModel.text)
            }

    fun markAsDownloadingAttachment(id: Long): Single<Optional<Boolean>> =
            singleDatabaseHandler.executeMessage { dao ->
                dao.updateAttachmentStatus(id, 1) > 0
            }

    fun markAsIdleIfDownloadingAttachment(id: Long): Single<Optional<Boolean>> =
            singleDatabaseHandler.executeMessage { dao ->
                dao.markAttachmentStatusAsIf(id, 5, 1) > 0
            }

    /**
     * The preview comes from the caller rather than from the message text, and it may be null,
     * which clears the preview.
     */
    fun markFailed(messageModel: MessageModel, messagePreview: String?): Optional<Boolean> =
            atomicDatabaseHandler.executeMessages { dao ->
                dao.updateMessageStatus(messageModel.id, -1) > 0
            }.also {
                updateMessagePreview(messageModel.conversation, messagePreview)
            }

    fun updateAttachmentStatus(messageId: Long, attachmentStatus: Int): Single<Optional<Boolean>> =
            singleDatabaseHandler.executeMessage { dao ->
                dao.updateAttachmentStatus(messageId, attachmentStatus) > 0
            }

    /**
     * Returns the raw row count instead of a Boolean, so callers learn how many attachments were
     * changed.
     */
    fun markAttachmentAsIdleIfErrorPermission(): Single<Optional<Int>> =
            singleDatabaseHandler.executeMessage { dao ->
                dao.markAttachmentStatusAsIf(5, 6)
            }

    /**
     * This runs as its own atomic conversation call, separate from the message-status write. A
     * conversation id with no stored row is skipped silently by the safe call.
     */
    private fun updateMessagePreview(conversationId: Long, messagePreview: String?) {
        atomicDatabaseHandler.executeConversation { conversationDAO ->
            conversationDAO.getConversation(conversationId)?.apply {
                // Only conversations not yet known to the server get the local preview
                if (conversationServerId.isNullOrEmpty()) {
                    lastMessagePreview = messagePreview
                    // Writes back the whole conversation object carrying the new preview.
                    conversationDAO.updateConversation(this)
                }
            }
        }
    }
}
