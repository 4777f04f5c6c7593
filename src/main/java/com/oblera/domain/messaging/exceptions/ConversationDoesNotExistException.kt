package com.oblera.domain.messaging.exceptions

import com.oblera.domain.messaging.MessagingException
import com.oblera.domain.messaging.repositories.source.ConversationRequest

/**
 * The conversation the request names is not stored (or cannot be addressed); the request is kept
 * so the caller can fetch or create it.
 */
class ConversationDoesNotExistException(val request: ConversationRequest, cause: Throwable) :
    MessagingException(cause)
