package com.oblera.domain.messaging.exceptions

import com.oblera.domain.messaging.MessagingException

/**
 * No valid session, or the server refused the session (HTTP 401): the user has to log in again.
 */
class LoginRequiredException : MessagingException() {

    companion object {
        @JvmStatic
        fun create() = LoginRequiredException()
    }
}
