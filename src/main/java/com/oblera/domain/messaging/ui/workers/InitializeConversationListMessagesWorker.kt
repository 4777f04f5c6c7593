/*
 * Runs the conversation-list message initialization as a WorkManager job. createWork maps the
 * action's Boolean to success whatever its value, and maps any error to failure, so WorkManager
 * does not retry the work.
 */
package com.oblera.domain.messaging.ui.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import com.oblera.domain.messaging.ui.MessagingUI

class InitializeConversationListMessagesWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val initializeConversationListMessages: InitializeConversationListMessages
) : RxWorker(context, workerParameters) {

    /**
     * WorkManager's default factory calls this two-argument constructor, so the action is fetched
     * from the MessagingUI object locator.
     */
    @Suppress("unused")
    constructor(
        context: Context,
        workerParameters: WorkerParameters
    ) : this(
        context,
        workerParameters,
        MessagingUI.objectLocator.provideInitializeConversationListMessages()
    )

    override fun createWork(): Single<Result> {
        return initializeConversationListMessages.execute()
            .map { toSuccessResult(it) }
            .onErrorReturn { toFailureResult(it) }
    }

    private companion object {
        private fun toSuccessResult(it: Boolean): Result = Result.success()
        private fun toFailureResult(it: Throwable): Result = Result.failure()
    }
}
