/*
 * Forwards start-typing and stop-typing events for a conversation to the RTM agent and returns the
 * agent's Single<Boolean> unchanged.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.RtmAgent
import com.oblera.domain.messaging.repositories.source.ConversationRequest

import io.reactivex.Single

class SendRtmEvent(
        private val rtmAgent: RtmAgent
) {

    fun executeStartTyping(request: ConversationRequest): Single<Boolean> =
            rtmAgent.sendStartTyping(request)

    fun executeStopTyping(request: ConversationRequest): Single<Boolean> =
            rtmAgent.sendStopTyping(request)
}
