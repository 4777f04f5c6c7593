/*
 * Uploads the file of an outgoing message and downloads the attachment of a received one, each
 * step running under the current session from AuthenticatedAgent. An upload fetches credentials
 * for the file's content type, sends the file to the URL those credentials name, merges the result
 * into the message and saves it through updateMessageDAO. Downloads are kept in subscriptionPool
 * under the attachment's remote path, so a later non-forced request for that path can reuse the
 * stream.
 */
package com.oblera.domain.messaging

import com.oblera.domain.messaging.action.GetAttachmentRequestFactory
import com.oblera.domain.messaging.action.SchedulersTransformer
import com.oblera.domain.messaging.attachment.CredentialsRepository
import com.oblera.domain.messaging.attachment.FileRepository
import com.oblera.domain.messaging.attachment.UploadFileRepository
import com.oblera.domain.messaging.attachment.credentials.CredentialsDTO
import com.oblera.domain.messaging.attachment.upload.UploadDTOAttachmentDTOMapper
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.base.session.AuthenticatedAgent
import com.oblera.domain.messaging.base.session.SessionMessaging
import com.oblera.domain.messaging.database.dao.message.UpdateMessageDAO
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.MessageWithAttachment
import com.oblera.domain.messaging.repositories.mapper.UploadFileMapper
import com.oblera.domain.messaging.repositories.model.dto.AttachmentDTO
import com.oblera.domain.messaging.utils.isNotNull
import com.oblera.domain.messaging.utils.SubscriptionPool

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import java.io.File

class FileAgent(
    private val uploadFileFactory: (String) -> UploadFileRepository,
    private val credentialsRepository: CredentialsRepository,
    private val downloadFileRepository: FileRepository,
    private val uploadFileMapper: UploadFileMapper,
    private val uploadDTOAttachmentDTOMapper: UploadDTOAttachmentDTOMapper,
    private val authenticatedAgent: AuthenticatedAgent,
    private val attachmentRequestFactory: GetAttachmentRequestFactory,
    private val updateMessageDAO: UpdateMessageDAO,
    private val subscriptionPool: SubscriptionPool<Boolean>,
    private val transformer: SchedulersTransformer = SchedulersTransformer.createIo()
) {

    /**
     * Only a non-null message that has a file and no remote path yet is uploaded; any other
     * message, null included, goes to Optional.ofNullableSingle with no database write.
     */
    fun uploadFile(message: MessageModel?): Single<Optional<MessageModel>> =
        if (message != null && message.hasFile() && message.attachment?.remotePath.isNullOrEmpty()) {
            // The factory may return null, or a request that is already uploaded or has no file;
            // in those cases the message is returned unchanged.
            attachmentRequestFactory.execute(message.file).let { attachmentRequest ->
                if (attachmentRequest != null && attachmentRequest.isNotUploaded() && attachmentRequest.file.isNotNull()) {
                    // A null content type is sent as an empty string. The error handler comes
                    // after credentials, upload and mapping, so a failure in any of them gives the
                    // flagged message, while the DAO write comes after it and its errors are not
                    // caught.
                    fetchCredentials(attachmentRequest.contentType.orEmpty())
                        .flatMap(uploadFile(attachmentRequest.file!!))
                        .zipWith(Single.just(message), uploadFileMapper)
                        .onErrorResumeNext(Function<Throwable, SingleSource<out MessageModel>> {
                            // upload failed: flag the message status and keep it
                            message.status = -1
                            // The flagged message still goes on to updateMessageDAO, so the
                            // failure status is saved.
                            Single.just(message)
                        })
                        .flatMap(updateMessageDAO::executeSingle)
                } else {
                    Optional.ofNullableSingle(message)
                }
            }
        } else {
            Optional.ofNullableSingle(message)
        }

    /**
     * Each credentials value gets a new repository for its uploadUrl, the upload runs on the
     * transformer's schedulers, and the response file is combined with the credentials into an
     * AttachmentDTO.
     */
    private fun uploadFile(file: File): Function<CredentialsDTO, Single<AttachmentDTO>> =
        Function { credentialsDTO ->
            transformer.execute(
                uploadFileFactory(credentialsDTO.uploadUrl)
                    .uploadFile(credentialsDTO, file)
            )
                .map { uploadDTOAttachmentDTOMapper.apply(credentialsDTO, it.file) }
        }

    fun fetchFile(
        message: MessageWithAttachment,
        forceToDownload: Boolean
    ): Observable<Boolean> =
        if (message.nonHasAttachment() || message.attachment?.remotePath.isNullOrEmpty()) {
            // Emits false with no download when there is no attachment or its remote path is null
            // or empty.
            Observable.just(false)
        } else {
            val file = message.attachment!!
            val fileRemotePath = file.remotePath!!
            if (forceToDownload) {
                forceFetchFile(fileRemotePath, message, forceToDownload)
            } else {
                // A pooled stream for this path is reused; a new download starts only when the
                // pool has none.
                subscriptionPool.getObservable(fileRemotePath)
                    ?: forceFetchFile(fileRemotePath, message, forceToDownload)
            }
        }

    private fun forceFetchFile(
        fileRemotePath: String,
        message: MessageWithAttachment,
        forceToDownload: Boolean
    ): Observable<Boolean> =
        authenticatedAgent.executeWithSession {
            downloadFileRepository.fetchFile(it.id, message, forceToDownload)
        }.also {
            // Every started download, forced or not, is added under its remote path so later
            // non-forced calls can share it.
            subscriptionPool.add(fileRemotePath, it)
        }

    private fun fetchCredentials(contentType: String): Single<CredentialsDTO> =
        authenticatedAgent.executeSingleWithSession(getCredentialsAsUser(contentType))

    private fun getCredentialsAsUser(typeContent: String): (SessionMessaging) -> Single<CredentialsDTO> =
        { hlSession -> credentialsRepository.getCredentials(hlSession.id, typeContent) }
}
