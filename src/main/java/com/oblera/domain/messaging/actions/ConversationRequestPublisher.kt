/*
 * Keeps the latest ConversationRequest in a BehaviorSubject, so subscribers get the current value
 * and every later update, while conversationRequestSingle reads it once.
 */
package com.oblera.domain.messaging.actions

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.utils.emptyOptional
import com.oblera.domain.messaging.utils.optional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class ConversationRequestPublisher {
    private val conversationRequestSubject = BehaviorSubject.create<ConversationRequest>()

    fun updateConversationRequest(conversationRequest: ConversationRequest) {
        conversationRequestSubject.onNext(conversationRequest)
    }

    fun conversationRequest(): Observable<ConversationRequest> = conversationRequestSubject

    fun conversationRequestSingle(): Single<Optional<ConversationRequest>> {
        // The value is read when the Single is subscribed, not when this is called; before any
        // update it yields an empty Optional.
        return Single.fromCallable<Optional<ConversationRequest>> {
            conversationRequestSubject.value?.optional() ?: emptyOptional()
        }
    }
}
