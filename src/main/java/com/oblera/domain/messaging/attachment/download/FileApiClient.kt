/*
 * Downloads a message's attachment into local storage and uploads a message's file, exposing both
 * as RxJava Observables. A download first marks the message as downloading through the DAO, then
 * requests the attachment's remote path, hands the response stream to the FileManager and attaches
 * the saved file to the message. On error it stores the message with the attachment flagged as
 * failed. On disposal it clears the downloading mark in the background. An upload builds a
 * Retrofit service bound to the credentials' upload URL, sends the file with each credential as a
 * multipart field, and turns the callback result into an Observable.
 */
package com.oblera.domain.messaging.attachment.download

import com.fenlelia.messaging.core.attachment.data.download.DownloadFileApiRest
import com.oblera.domain.messaging.attachment.credentials.CredentialsDTO
import com.oblera.domain.messaging.attachment.upload.UploadFileApiRest
import com.oblera.domain.messaging.base.api.RestBuilder
import com.oblera.domain.messaging.database.dao.message.UpdateMessageDAO
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.exceptions.LoginRequiredException
import com.oblera.domain.messaging.exceptions.ServerException
import com.oblera.domain.messaging.model.MessageWithAttachment
import com.oblera.domain.messaging.utils.isNotNull
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.oblera.domain.messaging.database.model.AttachmentModel
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The scheduler defaults to the IO pool and is used only to run the reset of the downloading mark
 * when a fetch is disposed.
 */
class FileApiClient constructor(private val downloadFileApiRest: DownloadFileApiRest,
                                private val fileManager: FileManager,
                                private val updateMessageDAO: UpdateMessageDAO,
                                private val scheduler: Scheduler = Schedulers.io()) : FileDataSource {

    override fun fetchFile(userId: String,
                           message: MessageWithAttachment,
                           forceToDownload: Boolean): Observable<MessageWithAttachment> {
        // The message must carry an attachment; a null one throws here, when the method is called,
        // not later as a stream error.
        val attachment = message.attachment!!
        // The GET request is issued only after the downloading mark succeeds; if marking fails,
        // the download is skipped and the error goes straight to doOnError.
        return updateMessageDAO.markAsDownloadingAttachment(message.id)
            .flatMapObservable { downloadFileApiRest.getFile(userId, attachment.remotePath!!).toObservable() }
            .flatMap { responseBody ->
                var inputStream: InputStream? = null
                try {
                    inputStream = responseBody.byteStream()
                    if (inputStream.isNotNull()) {
                        // Both remotePath and contentType must be non-null, because they identify
                        // where the FileManager stores the data.
                        val file = fileManager.save(attachment.remotePath!!, attachment.contentType!!, inputStream!!)
                        // This changes the attachment in place, so the emitted message is the same
                        // instance the caller passed in, now pointing at the local file.
                        attachment.configureFile(file)
                        Observable.just(message)
                    } else
                        Observable.error<MessageWithAttachment>(ServerException())
                } catch (ioException: IOException) {
                    // An IOException from saving becomes a stream error instead of being thrown,
                    // so it still reaches the failure handling below.
                    Observable.error<MessageWithAttachment>(ioException)
                } finally {
                    // Both the body and its stream are closed whichever branch ran. A failure when
                    // closing the stream is only logged, so it cannot replace the result already
                    // chosen.
                    responseBody.close()
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (closeException: IOException) {
                            Timber.e(closeException, "Error closing the inputStream: %s", inputStream)
                        }
                    }
                }
            }
            .doOnError { ex ->
                Timber.d(ex, "Error Fetching file")
                if (message.hasAttachment()) {
                    // mark the attachment as failed
                    message.attachment?.status = 3
                    // The error still continues to the subscriber after the failed status is
                    // persisted here.
                    updateMessageDAO.executeAtomic(message)
                }
            }
            .doOnDispose {
                // This runs fire-and-forget with an empty error handler, because a disposed stream
                // has nowhere to report a failure.
                updateMessageDAO.markAsIdleIfDownloadingAttachment(message.id)
                    .subscribeOn(scheduler)
                    .subscribe({}, {})
            }
    }

    override fun uploadFile(credentialsDTO: CredentialsDTO,
                            message: MessageModel): Observable<MessageModel> =
            uploadFile(credentialsDTO = credentialsDTO,
                    message = message,
                    uploadFileApiRest = object : RestBuilder(credentialsDTO.uploadUrl) {
                        // Each upload creates a fresh service and a plain OkHttpClient for the
                        // credentials' own URL.
                        override fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()
                    }.build<UploadFileApiRest>(UploadFileApiRest::class.java))

    private fun uploadFile(credentialsDTO: CredentialsDTO,
                           message: MessageModel,
                           uploadFileApiRest: UploadFileApiRest): Observable<MessageModel> {
        assert(message.file != null)
        // An unparsable content type yields null, and the file is then sent without a media type.
        val mediaType = credentialsDTO.contentType.toMediaTypeOrNull()
        val requestBody = RequestBody.create(mediaType, message.file!!)
        // Every subscription enqueues its own request. The isDisposed checks below keep results
        // from being emitted after the subscriber has gone.
        return Observable.create<MessageModel> { subscriber ->
            uploadFileApiRest.uploadFile(prepareCredentialsAsPartMap(credentialsDTO.credentialsDetails),
                    requestBody).enqueue(object : Callback<ResponseBody> {

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        val attachment = message.attachment as AttachmentModel
                        // mark the attachment as uploaded
                        attachment.status = 2
                        // The remote path becomes the upload URL itself.
                        attachment.remotePath = credentialsDTO.uploadUrl
                        if (!subscriber.isDisposed) {
                            subscriber.onNext(message)
                            subscriber.onComplete()
                        }
                    } else {
                        val responseCode = response.code()
                        // 401 and 403 become a LoginRequiredException; any other unsuccessful
                        // code, such as 500, becomes ServerException(500). Both go through
                        // onFailure, so the same disposal check applies.
                        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
                                responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                            onFailure(call, LoginRequiredException.create())
                        } else {
                            onFailure(call, ServerException(responseCode))
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, error: Throwable) {
                    if (!subscriber.isDisposed) {
                        subscriber.onError(error)
                    }
                }
            })
        }
    }

    /**
     * Each credential becomes a text/plain part under its own key, so {"policy": "abc"} gives a
     * part named policy with body "abc". Null values are dropped.
     */
    private fun prepareCredentialsAsPartMap(credentials: Map<String, String>): Map<String, RequestBody> {
        val resultParams: MutableMap<String, RequestBody> = HashMap()
        for (key in credentials.keys) {
            val value = credentials[key]
            if (value != null) {
                val requestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), value)
                resultParams[key] = requestBody
            }
        }
        return resultParams
    }
}
