package com.oblera.domain.messaging.exceptions

import com.oblera.domain.messaging.MessagingException

/**
 * The messaging server answered with an error; code is the HTTP status when one is known.
 */
class ServerException(val code: Int? = null) :
    MessagingException(if (code != null) "Server error $code" else "Server error")
