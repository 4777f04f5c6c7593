/*
 * Serves one session, built once from the given user id and token, through both the Observable and
 * the Single accessor.
 */
package com.oblera.domain.messaging.repositories.source

import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.base.session.SessionProvider
import com.oblera.domain.messaging.utils.observableJust
import com.oblera.domain.messaging.utils.singleJust

import io.reactivex.Observable
import io.reactivex.Single

internal class ImmutableSessionProvider(userId: String, token: String?) : SessionProvider {
    /**
     * Shared by every getSession and getSingleSession call, so each call emits this same instance.
     */
    internal val session: SessionMessaging = ImmutableSessionMessaging(userId, token)

    override fun getSession(): Observable<SessionMessaging> = observableJust(session)

    override fun getSingleSession(): Single<SessionMessaging> = singleJust(session)
}
