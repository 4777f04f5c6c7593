package com.oblera.domain.messaging.exceptions

import com.oblera.domain.messaging.MessagingException

/**
 * The server refused the action (HTTP 403) because an integration is still going on in the
 * conversation, e.g. a user cannot be blocked then.
 */
class IntegrationOnGoingException : MessagingException() {

    companion object {
        @JvmStatic
        fun create() = IntegrationOnGoingException()
    }
}
