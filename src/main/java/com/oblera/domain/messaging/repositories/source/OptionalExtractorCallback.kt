/*
 * Synchronous counterpart of the Rx-based extractor callbacks: each lookup returns an Optional
 * directly, defaulting to Optional.empty() in the base class. The single factory wraps two Kotlin
 * lambdas, one per lookup, and leaves empty() at that default because it accepts no supplier.
 */
package com.oblera.domain.messaging.repositories.source

import com.oblera.domain.messaging.base.Optional

open class OptionalExtractorCallback<T> : ConversationRequestExtractor.Callback<Optional<T>> {

    override fun execute(conversationId: String): Optional<T> = Optional.empty()

    override fun execute(itemType: String, itemId: String, partnerId: String): Optional<T> = Optional.empty()

    override fun empty(): Optional<T> = Optional.empty()

    companion object {
        fun <R> create(
            function: (String) -> Optional<R>,
            function3: (String, String, String) -> Optional<R>
        ): OptionalExtractorCallback<R> {
            return object : OptionalExtractorCallback<R>() {

                override fun execute(conversationId: String): Optional<R> {
                    return function.invoke(conversationId)
                }

                override fun execute(itemType: String, itemId: String, partnerId: String): Optional<R> {
                    return function3.invoke(itemType, itemId, partnerId)
                }
            }
        }
    }
}
