package com.oblera.domain.messaging.database.dao

import com.oblera.domain.messaging.action.SchedulersTransformer
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.database.MessagingDatabase
import com.oblera.domain.messaging.database.MessagingDatabaseOwner
import com.oblera.domain.messaging.database.dao.conversation.MessagingConversationDAO
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Runs actions on the database through Rx subscriptions; errors are ignored.
 *
 * Created with [createIo] the subscription will occur in IO thread
 * and no errorConsumer is needed, so calls look like:
 * <pre>`
 * consumerHandler.execute({
 *  database -> //actual action on database
 * });
`</pre> *
 */
class ConsumerDatabaseHandler(
    private val owner: MessagingDatabaseOwner, private val transformer: SchedulersTransformer
) {
    /**
     * Runs asynchronously on the transformer's schedulers, and the Disposable cancels it. Errors,
     * including build failures, are dropped.
     */
    fun execute(extractor: Consumer<MessagingDatabase>): Disposable {
        return transformer.execute(owner.getDatabaseFlowable()).subscribe(extractor, Consumer { })
    }

    fun execute(extractor: Consumer<MessagingDatabase>, ec: ExecutionContext): Disposable {
        return transformer.execute(owner.getDatabaseFlowable(), ec).subscribe(extractor, Consumer { })
    }

    /**
     * Uses the Single path, so if no database is emitted the error goes to the empty handler and
     * the extractor never runs.
     */
    fun executeConversation(extractor: (MessagingConversationDAO) -> Unit): Disposable {
        return transformer.execute(owner.getDatabaseSingle())
            .map { it.conversationDAO }
            .subscribe(extractor, { }
            )
    }

    companion object {
        /**
         * The returned handler subscribes on the IO scheduler set up by
         * SchedulersTransformer.createIo.
         */
        fun createIo(creator: MessagingDatabaseOwner): ConsumerDatabaseHandler {
            return ConsumerDatabaseHandler(creator, SchedulersTransformer.createIo())
        }
    }
}
