package com.oblera.domain.messaging.ui.workers

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import attachment.AttachmentTypeMismatchException
import com.google.gson.Gson
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import messageresult.SendMessageResult
import messagework.SendMessageInputKeys
import messagework.SendMessagePayload
import messagework.SendMessageRequest
import messaging.MessagingProvider
import messaging.MessagingStrings

class SendMessageWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val sendMessageRequest: SendMessageRequest,
    private val gson: Gson
) : RxWorker(appContext, workerParams) {

    /**
     * Resolved once per worker, and null when resources are unavailable.
     */
    private val defaultErrorMessage = appContext.resources?.getString(MessagingStrings.defaultErrorMessage)

    /**
     * Two-argument constructor for WorkManager's default reflective factory; dependencies come
     * from the messaging locator.
     */
    @Suppress("unused")
    constructor(appContext: Context, workerParams: WorkerParameters) : this(
        appContext,
        workerParams,
        SendMessageRequest(appContext),
        MessagingProvider.instance.locator().provideGson()
    )

    override fun createWork(): Single<Result> {
        val recipientIguPublicId = inputData.getString(SendMessageInputKeys.recipientIguPublicIdKey())
        val reference = inputData.getString(SendMessageInputKeys.referenceKey())
        val origin = inputData.getString(SendMessageInputKeys.originKey())
        val videoMessageId = inputData.getString(SendMessageInputKeys.videoMessageIdKey())
        // All four fields may be null when their keys are absent from the input data.
        val conversationRequest = ConversationRequest(
            videoMessageId = videoMessageId,
            origin = origin,
            reference = reference,
            recipientIguPublicId = recipientIguPublicId
        )

        // A missing payload leaves nothing to send, so the work ends as success rather than
        // failure.
        val messagePayloadJson =
            inputData.getString(SendMessageInputKeys.messagePayloadKey()) ?: return Single.just(Result.success())

        val typeToken = MessageTypeToken().type
        // Gson returns null for empty JSON input; that case is also treated as nothing to send.
        val messagePayload = gson.fromJson<SendMessagePayload>(messagePayloadJson, typeToken)
            ?: return Single.just(Result.success())

        return sendMessageRequest.sendMessage(
            active = messagePayload,
            request = conversationRequest,
            subscribeOn = Schedulers.io(),
            observeOn = Schedulers.io(),
            defaultErrorMessage = defaultErrorMessage
        ).map { toSuccessResult(it) }
            .onErrorResumeNext { toFailureResultWithData(it) }
    }

    private companion object {

        private fun toSuccessResult(it: SendMessageResult): Result =
            Result.success()

        /**
         * Only an attachment type mismatch gets an error code; any other error fails with a null
         * code under the same key.
         */
        private fun toFailureResultWithData(it: Throwable): SingleSource<Result> {
            val errorCode: String? = when (it) {
                is AttachmentTypeMismatchException -> "ATTACHMENT_TYPE_MISMATCH"
                else -> null
            }

            val data = workDataOf(SendMessageInputKeys.errorCodeKey() to errorCode)

            return Single.just(Result.failure(data))
        }
    }
}
