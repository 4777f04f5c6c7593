/*
 * Adapts caller-supplied functions into an extractor callback whose every answer is an RxJava
 * Observable. The open base class answers the conversation-id lookup, the
 * item-type/item-id/partner-id lookup and empty() with Observable.empty(), which completes without
 * emitting. Each factory returns an anonymous subclass that forwards each lookup to its matching
 * function and hands back that function's Observable unchanged.
 */
package com.oblera.domain.messaging.repositories.source

import androidx.arch.core.util.Function
import com.oblera.domain.messaging.base.Callable
import com.oblera.domain.messaging.base.Function3
import io.reactivex.Observable

open class ObservableExtractorCallback<T> : ConversationRequestExtractor.Callback<Observable<T>> {

    /**
     * Default for both lookups: a subscriber to a callback that does not override this gets
     * completion with no items and no error.
     */
    override fun execute(conversationId: String): Observable<T> = Observable.empty()

    override fun execute(itemType: String, itemId: String, partnerId: String): Observable<T> = Observable.empty()

    override fun empty(): Observable<T> = Observable.empty<T>()

    companion object {
        // Three-argument form: the callable also replaces empty(), so the no-request case can
        // build its own stream instead of Observable.empty().
        fun <R> create(
            function: Function<String, Observable<R>>,
            function3: Function3<String, String, String, Observable<R>>,
            callable: Callable<Observable<R>>
        ): ObservableExtractorCallback<R> {
            return object : ObservableExtractorCallback<R>() {

                override fun execute(conversationId: String): Observable<R> {
                    return function.apply(conversationId)
                }

                override fun execute(itemType: String, itemId: String, partnerId: String): Observable<R> {
                    return function3.apply(itemType, itemId, partnerId)
                }

                override fun empty(): Observable<R> {
                    return callable.call()
                }
            }
        }

        // Two-argument form leaves empty() as inherited, so that case still yields
        // Observable.empty().
        fun <R> create(
            function: Function<String, Observable<R>>,
            function3: Function3<String, String, String, Observable<R>>
        ): ObservableExtractorCallback<R> {
            return object : ObservableExtractorCallback<R>() {

                override fun execute(conversationId: String): Observable<R> {
                    return function.apply(conversationId)
                }

                override fun execute(itemType: String, itemId: String, partnerId: String): Observable<R> {
                    return function3.apply(itemType, itemId, partnerId)
                }
            }
        }
    }
}
