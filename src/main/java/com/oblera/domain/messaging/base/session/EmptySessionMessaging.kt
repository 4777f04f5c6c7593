/*
 * Placeholder session whose empty id fails AuthenticatedAgent's check, producing
 * LoginRequiredException.
 */
package com.oblera.domain.messaging.base.session

object EmptySessionMessaging : SessionMessaging {
    override val token: String? = null
    override val id: String = ""
}
