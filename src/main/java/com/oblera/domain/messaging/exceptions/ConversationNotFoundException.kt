package com.oblera.domain.messaging.exceptions

import com.oblera.domain.messaging.MessagingException

/**
 * The server does not know the conversation asked for.
 */
class ConversationNotFoundException : MessagingException()
