/*
 * No-op RtmAgent: login does nothing, while typing notifications and logout each emit true at once
 * without doing any work.
 */
package com.oblera.domain.messaging

import com.oblera.domain.messaging.repositories.source.ConversationRequest
import io.reactivex.Observable
import io.reactivex.Single

class NullRtmAgent : RtmAgent {
    override fun onLogin() {}

    override fun sendStartTyping(request: ConversationRequest): Single<Boolean> = Single.just(true)
    override fun sendStopTyping(request: ConversationRequest): Single<Boolean> = Single.just(true)
    override fun onLogout(): Observable<Boolean> = Observable.just(true)
}
