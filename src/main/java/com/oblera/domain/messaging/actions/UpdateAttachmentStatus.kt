/*
 * Sets attachment statuses through MessagingAgent, either for a single message by its Long id or,
 * via updateErrorPermissionAsIdle, with no message id at all.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.MessagingAgent

import io.reactivex.Single

class UpdateAttachmentStatus(private val messagingAgent: MessagingAgent) {

    // 6 is the attachment status for a permission error
    fun markAsErrorPermission(messageId: Long) =
            messagingAgent.updateAttachmentStatus(messageId, 6)

    fun updateErrorPermissionAsIdle() =
            messagingAgent.updateAttachmentStatusWithErrorPermissionAsIdle()

}
