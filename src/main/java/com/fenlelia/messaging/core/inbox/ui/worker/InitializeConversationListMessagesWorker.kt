/*
 * Runs the conversation-list message initialization use case as WorkManager background work,
 * reporting its completion as success and any error as failure.
 */
package com.fenlelia.messaging.core.inbox.ui.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import di.AppComponent
import io.reactivex.Single
import usecase.InitializeConversationListMessages

class InitializeConversationListMessagesWorker(
  context: Context,
  workerParameters: WorkerParameters,
  private val initializeConversationListMessages: InitializeConversationListMessages
) : RxWorker(context, workerParameters) {

    /**
     * WorkManager's default factory calls a constructor taking only context and parameters, so
     * this one fetches the use case from the app-wide component.
     */
    constructor(context: Context, workerParameters: WorkerParameters) :
            this(
                context,
                workerParameters,
                AppComponent.instance.component().initializeConversationListMessages()
            )

    override fun createWork(): Single<Result> {
        // Errors are turned into failure, which WorkManager does not retry.
        return initializeConversationListMessages
            .execute()
            .map { Result.success() }
            .onErrorReturn { Result.failure() }
    }
}
