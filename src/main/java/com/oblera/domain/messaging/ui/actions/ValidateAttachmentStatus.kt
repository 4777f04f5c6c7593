package com.oblera.domain.messaging.ui.actions

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.dao.message.GetMessageDAO
import com.oblera.domain.messaging.database.dao.message.UpdateMessageDAO
import com.oblera.domain.messaging.database.model.MessageModel

import io.reactivex.Single

/**
 * Checks the stored attachment of a message before it is shown: an attachment marked as cached
 * (status 2) whose file is gone from the disk is set back to "to download" (status 5) and saved,
 * so the renderer downloads it again.
 */
class ValidateAttachmentStatus(
    private val getMessageDAO: GetMessageDAO,
    private val updateMessageDAO: UpdateMessageDAO
) {

    fun execute(message: MessageModel): Single<Optional<MessageModel>> =
        getMessageDAO.executeSingle(message.id)
            .flatMap { stored ->
                val current = stored.getOrNull() ?: message
                val attachment = current.attachment
                if (attachment != null && attachment.hasInvalidStatus()) {
                    attachment.status = STATUS_TO_DOWNLOAD
                    updateMessageDAO.execute(current)
                } else {
                    Single.just(Optional.of(current))
                }
            }

    private companion object {
        const val STATUS_TO_DOWNLOAD = 5
    }
}
