package com.oblera.domain.messaging.base.session

/**
 * A session: user identifier and authentication token.
 */
interface SessionMessaging {
    /**
     * An empty id marks the session as not logged in.
     */
    val id: String
    val token: String?

    val hasToken: Boolean
        get() = !token.isNullOrBlank()
}
