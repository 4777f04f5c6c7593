package com.oblera.domain.messaging

import com.oblera.domain.messaging.repositories.source.ConversationRequest
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The real-time messaging connection: connected on login, closed on logout, and carrying the
 * typing events of a conversation.
 */
interface RtmAgent {
    fun onLogin()

    fun onLogout(): Observable<Boolean>

    fun sendStartTyping(request: ConversationRequest): Single<Boolean>

    fun sendStopTyping(request: ConversationRequest): Single<Boolean>
}
