package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.CounterAgent
import com.oblera.domain.messaging.MessagingAgentConfiguration
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The unread-messages counter polled from the server every counterPollingPeriod of the agent
 * configuration. The locator keeps one instance for the process (the inbox, the conversation and
 * the counter badge share it) and clears it at logout.
 */
class CountUnreadMessages(
    private val counterAgent: CounterAgent,
    private val messagingAgentConfiguration: MessagingAgentConfiguration
) {

    @Volatile
    private var scheduled: Observable<Long>? = null

    /**
     * Polls the unread counter at once and then after every polling period, while subscribed, and
     * emits the messages pending since the poll before: the whole counter the first time, then how
     * much it grew (0 when it did not). The presenters fetch new messages when it is positive.
     * A failed poll is skipped (the next one tries again); subscribers share one poll.
     */
    val scheduledPendingMessages: Observable<Long>
        get() = scheduled ?: synchronized(this) {
            scheduled ?: Observable.interval(0L,
                messagingAgentConfiguration.counterPollingPeriod.toLong(), TimeUnit.MILLISECONDS)
                .concatMap { counterAgent.refreshUnreadCounter().onErrorResumeNext(Observable.empty()) }
                .scan(Counter(null, 0L)) { previous, unread ->
                    Counter(unread, previous.unread?.let { (unread - it).coerceAtLeast(0L) } ?: unread)
                }
                .skip(1)
                .map { it.pending }
                .share()
                .also { scheduled = it }
        }

    /** The last counter polled and the messages pending since the poll before it. */
    private data class Counter(val unread: Long?, val pending: Long)

    /** The last counter known (stored by the last poll), or the server's when none is stored. */
    fun execute(): Observable<Long> = counterAgent.getUnreadCounter()

    /** Forgets the shared poll: the next subscriber starts a new one (for the next user). */
    fun clear() {
        synchronized(this) { scheduled = null }
    }
}
