package com.oblera.domain.messaging

import com.oblera.domain.messaging.base.session.AuthenticatedAgent
import com.oblera.domain.messaging.repositories.repository.CounterRepository
import com.oblera.domain.messaging.usecases.CloseSession
import io.reactivex.Observable

/**
 * The signed-in user's unread-messages counter. The polling period is the agent configuration's
 * counterPollingPeriod (clamped there to 30..120 seconds).
 */
class CounterAgent(
    private val counterRepository: CounterRepository,
    private val messagingAgentConfiguration: MessagingAgentConfiguration,
    private val authenticatedAgent: AuthenticatedAgent
) : CloseSession {

    val pollingPeriodInMilliseconds: Long
        get() = messagingAgentConfiguration.counterPollingPeriod.toLong()

    /** The stored counter if there is one, else the server's. */
    fun getUnreadCounter(): Observable<Long> =
        authenticatedAgent.executeWithSession { session -> counterRepository.getUnreadCounter(session.id) }

    /** Asks the server again (a poll), keeping the answer as the stored counter. */
    fun refreshUnreadCounter(): Observable<Long> =
        authenticatedAgent.executeWithSession { session -> counterRepository.refreshUnreadCounter(session.id) }

    // The counter is kept only in the locator's memory cache, which closeSession of the locator empties
    override fun closeSession() = Unit
}
