/*
 * Holds a fixed session id and an optional token, both read-only after construction.
 */
package com.oblera.domain.messaging.repositories.source

import com.oblera.domain.messaging.base.session.SessionMessaging

internal class ImmutableSessionMessaging(override val id: String, override val token: String?) : SessionMessaging
