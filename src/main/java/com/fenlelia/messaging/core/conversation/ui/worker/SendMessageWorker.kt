/*
 * Sends one message as background work, turning the outcome into a WorkManager Result. The worker
 * rebuilds a SendMessageRequest from JSON and a ConversationRequest from four input strings. It
 * passes both to SendMessageExecutor on the io scheduler. Any emitted SendMessageResult becomes a
 * plain success, and any error becomes a failure that carries an error code under
 * SendMessageInputKeys.errorKey(). Whoever enqueues the work must put the request JSON and the
 * conversation strings under the matching SendMessageInputKeys entries.
 */
package com.fenlelia.messaging.core.conversation.ui.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import attachment.AttachmentTypeMismatchException
import com.fenlelia.messaging.core.conversation.data.model.ConversationRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import di.AppComponent
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import model.SendMessageResult
import res.Strings
import sendmessage.SendMessageExecutor
import sendmessage.SendMessageInputKeys
import sendmessage.SendMessageRequest

class SendMessageWorker @SuppressLint("RestrictedApi") constructor(
    appContext: Context,
    workerParams: WorkerParameters,
    private val sendMessageRequest: SendMessageExecutor,
    private val gson: Gson
) : RxWorker(appContext, workerParams) {

    /**
     * WorkManager's default factory builds workers through a (Context, WorkerParameters)
     * constructor, so this one takes the executor and Gson from AppComponent.
     */
    constructor(appContext: Context, workerParams: WorkerParameters) : this(
        appContext, workerParams, SendMessageExecutor(appContext), AppComponent.dependencies().gson()
    )

    /**
     * Looked up once per worker and passed to the executor; it is null when the context has no
     * resources.
     */
    private val errorMessage: String? = appContext.resources?.getString(Strings.errorMessage)

    override fun createWork(): Single<Result> {
        val conversationRequest = createConversationRequest()
        val sendMessageRequestObject = createSendMessageRequest()

        // With no request JSON the work still succeeds, so nothing is sent and WorkManager does
        // not retry it.
        return if (sendMessageRequestObject != null) {
            // Errors become a failed Result here instead of erroring the Single.
            sendMessageRequest.execute(
                sendMessageRequestObject,
                conversationRequest,
                Schedulers.io(),
                Schedulers.io(),
                errorMessage
            )
                .map { toSuccessResult(it) }
                .onErrorResumeNext { toFailureResult(it) }
        } else {
            Single.just(Result.success())
        }
    }

    private fun createSendMessageRequest(): SendMessageRequest? {
        // A missing key gives null. Malformed JSON makes fromJson throw before the Rx chain
        // exists, so toFailureResult never sees that error.
        val requestInput = inputData.getString(SendMessageInputKeys.sendMessageRequestKey()) ?: return null
        return gson.fromJson(requestInput, SendMessageRequestTypeToken().type)
    }

    private fun createConversationRequest(): ConversationRequest {
        // Each string is null when its key is absent; they are passed in key order, first to
        // fourth.
        return ConversationRequest(
            inputData.getString(SendMessageInputKeys.conversationRequestFirstKey()),
            inputData.getString(SendMessageInputKeys.conversationRequestSecondKey()),
            inputData.getString(SendMessageInputKeys.conversationRequestThirdKey()),
            inputData.getString(SendMessageInputKeys.conversationRequestFourthKey())
        )
    }

    /**
     * Subclassing TypeToken keeps the generic SendMessageRequest type, so Gson can read it at
     * runtime.
     */
    class SendMessageRequestTypeToken : TypeToken<SendMessageRequest>()

    companion object {
        /**
         * The result value is ignored; every emission maps to success with no output data.
         */
        private fun toSuccessResult(it: SendMessageResult): Result {
            return Result.success()
        }

        // Fails the work, reporting an attachment type mismatch under the error key when that was the cause
        private fun toFailureResult(it: Throwable): Single<Result> {
            // Any other error maps to null, so the failure holds the error key with a null value.
            val param = when (it) {
                is AttachmentTypeMismatchException -> "ATTACHMENT_TYPE_MISMATCH"
                else -> null
            }
            val data = workDataOf(SendMessageInputKeys.errorKey() to param)
            return Single.just(Result.failure(data))
        }
    }
}
