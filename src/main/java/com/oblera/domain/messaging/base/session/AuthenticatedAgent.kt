/*
 * Runs caller-supplied reactive work only for a session whose id is non-empty, taking sessions
 * from the SessionProvider and failing with LoginRequiredException otherwise. The Observable,
 * Flowable and Single variants all apply the same id check before calling the function.
 */
package com.oblera.domain.messaging.base.session

import com.oblera.domain.messaging.exceptions.LoginRequiredException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Predicate

class AuthenticatedAgent(private val sessionProvider: SessionProvider) {

    private fun isValidSession(): Predicate<SessionMessaging> {
        return Predicate { it.id.isNotEmpty() }
    }

    fun <T> executeWithSession(function: (session: SessionMessaging) -> Observable<T>): Observable<T> {
        // If every emitted session is filtered out and the stream completes, the login error is
        // emitted instead; flatMap runs the function once per valid session.
        return sessionProvider.session.filter(isValidSession())
                .switchIfEmpty(Observable.error(LoginRequiredException.create()))
                .flatMap(function)
    }

    fun <T> executeFlowableWithSession(function: (session: SessionMessaging) -> Flowable<T>): Flowable<T> {
        // The BUFFER strategy keeps all sessions in an unbounded buffer, so a slow subscriber
        // never loses one.
        return sessionProvider.session.filter(isValidSession())
                .switchIfEmpty(Observable.error(LoginRequiredException.create()))
                .toFlowable(BackpressureStrategy.BUFFER)
                .flatMap(function)
    }

    fun <T> executeSingleWithSession(function: (session: SessionMessaging) -> Single<T>): Single<T> {
        return sessionProvider.singleSession.flatMap {
            if (!isValidSession().test(it))
                Single.error(LoginRequiredException())
            else
                function(it)
        }
    }
}
