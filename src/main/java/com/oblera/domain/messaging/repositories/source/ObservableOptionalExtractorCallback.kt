/*
 * Builds extractor callbacks that answer each lookup with an RxJava Observable of Optional, so a
 * missing value travels as an item rather than as a null. The open base class falls back to
 * Optional.emptyObservable() for the conversation-id lookup, the item-type/item-id/partner-id
 * lookup and empty(). The two factories differ in what the caller supplies: plain nullable values
 * that get wrapped here, or ready-made streams that pass straight through.
 */
package com.oblera.domain.messaging.repositories.source

import androidx.arch.core.util.Function
import com.oblera.domain.messaging.base.Callable
import com.oblera.domain.messaging.base.Function3
import com.oblera.domain.messaging.base.Optional
import io.reactivex.Observable

open class ObservableOptionalExtractorCallback<T> : ConversationRequestExtractor.Callback<Observable<Optional<T>>> {

    override fun execute(conversationId: String): Observable<Optional<T>> = Optional.emptyObservable()

    override fun execute(itemType: String, itemId: String, partnerId: String): Observable<Optional<T>> = Optional.emptyObservable()

    override fun empty(): Observable<Optional<T>> = Optional.emptyObservable<T>()

    companion object {
        fun <R> create(
            function: Function<String, R?>,
            function3: Function3<String, String, String, R?>,
            callable: Callable<Observable<Optional<R>>>
        ): ObservableOptionalExtractorCallback<R> {
            return object : ObservableOptionalExtractorCallback<R>() {

                override fun execute(conversationId: String): Observable<Optional<R>> {
                    // The function runs synchronously when execute is called, not on subscription;
                    // only its result, possibly null, is handed to Optional.ofNullableObservable.
                    return Optional.ofNullableObservable(function.apply(conversationId))
                }

                override fun execute(itemType: String, itemId: String, partnerId: String): Observable<Optional<R>> {
                    return Optional.ofNullableObservable(function3.apply(itemType, itemId, partnerId))
                }

                override fun empty(): Observable<Optional<R>> {
                    return callable.call()
                }
            }
        }

        // Takes streams already wrapped in Optional and does not override empty(), which therefore
        // keeps the base default.
        fun <R> create(
            function: Function<String, Observable<Optional<R>>>,
            function3: Function3<String, String, String, Observable<Optional<R>>>
        ): ObservableOptionalExtractorCallback<R> {
            return object : ObservableOptionalExtractorCallback<R>() {

                override fun execute(conversationId: String): Observable<Optional<R>> {
                    return function.apply(conversationId)
                }

                override fun execute(itemType: String, itemId: String, partnerId: String): Observable<Optional<R>> {
                    return function3.apply(itemType, itemId, partnerId)
                }
            }
        }

    }
}
