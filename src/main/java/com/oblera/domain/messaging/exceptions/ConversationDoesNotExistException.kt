package com.oblera.domain.messaging.exceptions

import com.oblera.domain.messaging.MessagingException
import com.oblera.domain.messaging.repositories.source.ConversationRequest

/**
 * The conversation the request names is not stored (or cannot be addressed); the request is kept
 * so the caller can fetch or create it.
 */
class ConversationDoesNotExistException(val request: ConversationRequest, cause: Throwable) :
    MessagingException(cause) {

    companion object {
        /**
         * A create request that has no item type, item id and partner id: there is nothing to
         * address the conversation by. The message and subject it came with go into the cause.
         */
        @JvmStatic
        fun createWrongRequest(request: ConversationRequest, message: Any?, subject: String?) =
            ConversationDoesNotExistException(request,
                IllegalArgumentException("Wrong conversation request $request (message $message, subject $subject)"))
    }
}
