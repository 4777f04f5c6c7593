package com.oblera.domain.messaging.rtm.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * How XmppConnectionAgent retries its real-time login: each failed try waits twice as long as the
 * one before (from [initialDelayInMilliseconds] up to [maxDelayInMilliseconds]) and the error is
 * passed on after [maxAttempts] tries. reset() starts the count again (after a success, on login
 * and on coming to the foreground).
 */
class RetryPolicy(
    private val maxAttempts: Int = MAX_ATTEMPTS,
    private val initialDelayInMilliseconds: Long = INITIAL_DELAY_IN_MILLISECONDS,
    private val maxDelayInMilliseconds: Long = MAX_DELAY_IN_MILLISECONDS,
    private val scheduler: Scheduler = Schedulers.computation()
) {

    private val attempts = AtomicInteger(0)

    fun reset() {
        attempts.set(0)
    }

    private fun nextDelay(): Long? {
        val attempt = attempts.incrementAndGet()
        if (attempt >= maxAttempts) return null
        return (initialDelayInMilliseconds shl (attempt - 1).coerceAtMost(30)).coerceAtMost(maxDelayInMilliseconds)
    }

    private fun retryWhen(): Function<Observable<Throwable>, ObservableSource<*>> = Function { errors ->
        errors.flatMap { error ->
            nextDelay()?.let { Observable.timer(it, TimeUnit.MILLISECONDS, scheduler) } ?: Observable.error(error)
        }
    }

    /** For retryWhen on one login try (connect + login). */
    fun retryScheduler(): Function<Observable<Throwable>, ObservableSource<*>> = retryWhen()

    /** For retryWhen on the whole login chain (credentials and connection). */
    fun retryFunction(): Function<Observable<Throwable>, ObservableSource<*>> = retryWhen()

    /** Runs [action] at once, or after the next delay when [withDelay] (a connection that dropped). */
    fun retryWithDelay(withDelay: Boolean, action: () -> Observable<Boolean>): Observable<Boolean> =
        if (withDelay) {
            Observable.timer(nextDelay() ?: maxDelayInMilliseconds, TimeUnit.MILLISECONDS, scheduler)
                .flatMap { action() }
        } else {
            Observable.defer { action() }
        }

    /** After a failed reconnection: a new login ([login]) after the next delay, or the error when the tries are used up. */
    fun retryAfterFailure(login: () -> Observable<Boolean>): Function<Throwable, ObservableSource<Boolean>> =
        Function { error ->
            nextDelay()?.let { delay ->
                Observable.timer(delay, TimeUnit.MILLISECONDS, scheduler).flatMap { login() }
            } ?: Observable.error(error)
        }

    private companion object {
        const val MAX_ATTEMPTS = 10
        const val INITIAL_DELAY_IN_MILLISECONDS = 1000L
        const val MAX_DELAY_IN_MILLISECONDS = 60000L
    }
}
