/*
 * Sends one queued chat message as a WorkManager job. createWork rebuilds the conversation target
 * and the serialized SendMessageRequestModel from the worker's input data, runs SendMessageRequest
 * on the io scheduler, and turns the outcome into a Result. A missing or null payload ends as
 * success with nothing sent. Any error ends as failure, and its output carries an error code that
 * is set only for unsupported attachments.
 */
package com.oblera.domain.messaging.ui.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.actions.ValidateAttachments.FileNotSupportedException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

class SendMessageWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val sendMessageRequest: SendMessageRequest,
    private val gson: Gson
) : RxWorker(appContext, workerParams) {

    /**
     * Resolved once at construction and passed to execute as messagePreviewFailed; it is null when
     * resources is null.
     */
    private val defaultErrorMessage = appContext.resources?.getString(R.string.mc_failed)

    /**
     * WorkManager's default factory uses this constructor, so the request action and Gson are
     * built or located here.
     */
    @Suppress("unused")
    constructor(appContext: Context, workerParams: WorkerParameters) : this(
        appContext,
        workerParams,
        SendMessageRequest(appContext),
        MessagingUI.objectLocator.provideGson()
    )

    override fun createWork(): Single<Result> {
        // The conversation fields createData stores; all four may be null when their keys are absent.
        val conversationRequest = ConversationRequest(
            conversationId = inputData.getString(SEND_MESSAGE_WORKER_CONVERSATION_ID_REQUEST),
            partnerId = inputData.getString(SEND_MESSAGE_WORKER_PARTNER_ID_REQUEST),
            itemType = inputData.getString(SEND_MESSAGE_WORKER_ITEM_TYPE_REQUEST),
            itemId = inputData.getString(SEND_MESSAGE_WORKER_ITEM_ID_REQUEST)
        )

        // Without a payload there is nothing to send, so the work ends as success and is not
        // retried.
        val messagePayloadJson =
            inputData.getString(SEND_MESSAGE_WORKER_REQUEST) ?: return Single.just(Result.success())

        val typeToken = MessageTypeToken().type
        val messagePayload = gson.fromJson<SendMessageRequestModel>(messagePayloadJson, typeToken)
            ?: return Single.just(Result.success())

        return sendMessageRequest.execute(
            request = messagePayload,
            conversationRequest = conversationRequest,
            retryScheduler = Schedulers.io(),
            delayScheduler = Schedulers.io(),
            messagePreviewFailed = defaultErrorMessage
        ).map { toSuccessResult(it) }
            .onErrorResumeNext { toFailureResultWithData(it) }
    }

    private companion object {

        private fun toSuccessResult(it: Optional<MessageModel>): Result =
            Result.success()

        private fun toFailureResultWithData(it: Throwable): SingleSource<Result> {
            // For example, a FileNotSupportedException yields ATTACHMENT_TYPE_MISMATCH, while any
            // other error yields null under the error-code key, so readers must handle a missing
            // code.
            val errorCode: String? = when (it) {
                is FileNotSupportedException -> "ATTACHMENT_TYPE_MISMATCH"
                else -> null
            }

            val data = workDataOf(SEND_MESSAGE_WORKER_ERROR_CODE to errorCode)

            // Failure stops retries, and observers read the error code from this output data.
            return Single.just(Result.failure(data))
        }
    }
}
