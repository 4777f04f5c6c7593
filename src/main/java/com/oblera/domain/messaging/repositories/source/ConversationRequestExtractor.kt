/*
 * Sends a ConversationRequest to one of three callback branches: by conversation id, by item type,
 * item id and partner id, or empty when neither is set. The companion factories build callbacks
 * from plain lambdas, so every branch gives the caller the same result type R.
 */
package com.oblera.domain.messaging.repositories.source

import com.oblera.domain.messaging.base.Callable

class ConversationRequestExtractor {

    /**
     * The conversation id wins when both sets of identifiers are present. The !! calls rely on the
     * has* flags meaning those fields are non-null; otherwise they throw.
     */
    fun <R> execute(request: ConversationRequest, callback: Callback<R>): R {
        return when {
            request.hasConversationId -> callback.execute(request.conversationId!!)
            request.hasItemTypeItemIdAndPartnerId -> callback.execute(request.itemType!!, request.itemId!!, request.partnerId!!)
            else -> callback.empty()
        }
    }

    interface Callback<T> {
        fun execute(conversationId: String): T
        fun execute(itemType: String, itemId: String, partnerId: String): T
        fun empty(): T

        companion object {

            /**
             * Wraps two lambdas and a Callable into a Callback, and empty() calls the Callable
             * anew each time.
             */
            fun <R> create(function: (String) -> R,
                           function3: (String, String, String) -> R,
                           callable: Callable<R>): Callback<R> {
                return object : Callback<R> {
                    override fun execute(conversationId: String) = function(conversationId)
                    override fun execute(itemType: String, itemId: String, partnerId: String) = function3(itemType, itemId, partnerId)
                    override fun empty() = callable.call()
                }
            }

            // Without a callable, empty() yields null
            @Suppress("UNCHECKED_CAST")
            fun <R> create(function: (String) -> R,
                           function3: (String, String, String) -> R): Callback<R> {
                return create(function, function3, Callable { null } as Callable<R>)
            }
        }
    }
}
