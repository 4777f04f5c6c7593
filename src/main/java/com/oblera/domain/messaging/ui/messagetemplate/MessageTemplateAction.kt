package com.oblera.domain.messaging.ui.messagetemplate

import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate

/**
 * Told when a message template is clicked in a conversation.
 */
interface MessageTemplateAction {
    fun onMessageTemplateClick(messageTemplate: MessageTemplate)
}
