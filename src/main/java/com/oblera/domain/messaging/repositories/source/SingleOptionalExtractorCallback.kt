/*
 * Provides extractor callbacks whose lookups each yield an RxJava Single of Optional, which
 * carries one value or an error per request. The base class answers the conversation-id lookup,
 * the item-type/item-id/partner-id lookup and empty() with Optional.emptySingle(). One factory
 * wraps nullable plain results and accepts a supplier for empty(); the other takes Kotlin lambdas
 * that already build the Single and keeps the default empty().
 */
package com.oblera.domain.messaging.repositories.source

import androidx.arch.core.util.Function
import com.oblera.domain.messaging.base.Callable
import com.oblera.domain.messaging.base.Function3
import com.oblera.domain.messaging.base.Optional
import io.reactivex.Single

open class SingleOptionalExtractorCallback<T> : ConversationRequestExtractor.Callback<Single<Optional<T>>> {

    override fun execute(conversationId: String): Single<Optional<T>> = Optional.emptySingle()

    override fun execute(itemType: String, itemId: String, partnerId: String): Single<Optional<T>> = Optional.emptySingle()

    override fun empty(): Single<Optional<T>> = Optional.emptySingle<T>()

    companion object {
        fun <R> create(
            function: Function<String, R?>,
            function3: Function3<String, String, String, R?>,
            callable: Callable<Single<Optional<R>>>
        ): SingleOptionalExtractorCallback<R> {
            return object : SingleOptionalExtractorCallback<R>() {

                override fun execute(conversationId: String): Single<Optional<R>> {
                    // function.apply is evaluated when execute is called, before any subscriber
                    // exists, so its work and any exception it throws happen on the calling
                    // thread; Optional.ofNullableSingle only receives the result.
                    return Optional.ofNullableSingle(function.apply(conversationId))
                }

                override fun execute(itemType: String, itemId: String, partnerId: String): Single<Optional<R>> {
                    return Optional.ofNullableSingle(function3.apply(itemType, itemId, partnerId))
                }

                override fun empty(): Single<Optional<R>> {
                    return callable.call()
                }
            }
        }

        fun <R> create(
            function: (String) -> Single<Optional<R>>,
            function3: (String, String, String) -> Single<Optional<R>>
        ): SingleOptionalExtractorCallback<R> {
            return object : SingleOptionalExtractorCallback<R>() {

                override fun execute(conversationId: String): Single<Optional<R>> {
                    return function.invoke(conversationId)
                }

                override fun execute(itemType: String, itemId: String, partnerId: String): Single<Optional<R>> {
                    return function3.invoke(itemType, itemId, partnerId)
                }
            }
        }


    }
}
