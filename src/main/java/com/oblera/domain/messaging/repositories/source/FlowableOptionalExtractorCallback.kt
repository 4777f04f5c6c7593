/*
 * Adapts ConversationRequestExtractor callbacks so that they return Flowable<Optional<T>>. The
 * base class answers every branch with Optional.emptyFlowable(). The companion factories override
 * branches from Function and Function3 instances, either wrapping nullable values or passing
 * through flowables the functions already built.
 */
package com.oblera.domain.messaging.repositories.source

import androidx.arch.core.util.Function

import com.oblera.domain.messaging.base.Callable
import com.oblera.domain.messaging.base.Function3
import com.oblera.domain.messaging.base.Optional

import io.reactivex.Flowable

/**
 * Open so that factories and subclasses override only the branches they need.
 */
internal open class FlowableOptionalExtractorCallback<T> : ConversationRequestExtractor.Callback<Flowable<Optional<T>>> {

    override fun execute(conversationId: String): Flowable<Optional<T>> = Optional.emptyFlowable()

    override fun execute(itemType: String, itemId: String, partnerId: String): Flowable<Optional<T>> = Optional.emptyFlowable()

    override fun empty(): Flowable<Optional<T>> = Optional.emptyFlowable()

    companion object {

        fun <R> create(function: Function<String, R?>,
                       function3: Function3<String, String, String, R?>,
                       callable: Callable<Flowable<Optional<R>>>): FlowableOptionalExtractorCallback<R> {
            return object : FlowableOptionalExtractorCallback<R>() {
                /**
                 * The function runs as soon as execute is called, not on subscription, and
                 * ofNullableFlowable turns a possibly null result into an Optional flowable.
                 */
                override fun execute(conversationId: String): Flowable<Optional<R>> = Optional.ofNullableFlowable<R>(function.apply(conversationId))

                override fun execute(itemType: String, itemId: String, partnerId: String): Flowable<Optional<R>> = Optional.ofNullableFlowable<R>(function3.apply(itemType, itemId, partnerId))

                override fun empty(): Flowable<Optional<R>> = callable.call()
            }
        }

        // This overload keeps the inherited empty(), so a request with no identifiers yields
        // Optional.emptyFlowable().
        fun <R> create(function: Function<String, Flowable<Optional<R>>>,
                       function3: Function3<String, String, String, Flowable<Optional<R>>>): FlowableOptionalExtractorCallback<R> {
            return object : FlowableOptionalExtractorCallback<R>() {
                override fun execute(conversationId: String) = function.apply(conversationId)

                override fun execute(itemType: String, itemId: String, partnerId: String) = function3.apply(itemType, itemId, partnerId)
            }
        }
    }
}
