/*
 * Runs attachment uploads and downloads in a background IO scope, deduplicating them by local id
 * and recording each step as a status change on the attachment's database row. Upload and download
 * jobs are each kept in a map guarded by its own mutex; every job removes its own entry when it
 * finishes, and the cancel methods remove entries early. Callers learn outcomes only by reading
 * rows back, as upload does after joining its jobs. resetStatuses repairs rows left mid-transfer,
 * and cancelAll stops all jobs while keeping the repository usable.
 */
package by.zalrezo.messaging.base.data.attachments

import app.retry.ErrorHandler
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.any
import by.zalrezo.core.ktx.result
import by.zalrezo.messaging.base.database.dao.AttachmentDAO
import by.zalrezo.messaging.base.database.dao.MessageWithAttachmentsDAO
import by.zalrezo.messaging.base.database.entities.AttachmentEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AttachmentsRepository(
    private val messagingExceptionHandler: ErrorHandler,
    private val dispatchersProvider: DispatcherProvider,
    private val downloader: AttachmentDownloaderRepository,
    private val uploader: AttachmentUploader,
    private val messageWithAttachmentDAO: MessageWithAttachmentsDAO,
    private val attachmentDAO: AttachmentDAO
) {

    sealed class UploadResult {
        object Failed : UploadResult()
        class Uploaded(val entities: List<AttachmentEntity>) : UploadResult()
    }

    private val uploadJobs = mutableMapOf<String, Job>()
    private val uploadMutex = Mutex()

    private val downloadJobs = mutableMapOf<String, Job>()
    private val downloadMutex = Mutex()

    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        messagingExceptionHandler.reportError(exception)
    }
    /**
     * SupervisorJob keeps one failing transfer from cancelling the others, and uncaught exceptions
     * go to messagingExceptionHandler instead of crashing.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.io + errorHandler)

    fun deleteAttachmentFromMessage(localMessageId: String, localId: String) {
        scope.launch {
            val attachment = attachmentDAO.getByLocalId(localId) ?: return@launch

            // Only uploads still in progress are cancelled and deleted; delivered or failed
            // attachments are left untouched.
            if (attachment.status != AttachmentEntity.Status.LOCALLY_CREATED) return@launch

            uploadMutex.withLock {
                uploadJobs[attachment.localId]?.cancel()
                uploadJobs.remove(attachment.localId)
            }

            messageWithAttachmentDAO.deleteAttachment(localMessageId, localId)
        }
    }

    fun downloadAttachment(localId: String) {
        scope.launch {

            // The check and the insert share one lock, so two quick calls for the same id start
            // only one download.
            downloadMutex.withLock {
                if (downloadJobs[localId] != null) return@launch

                // launch returns at once, and the new job needs downloadMutex to remove its entry,
                // so the insert here always happens before that removal.
                downloadJobs[localId] = downloadAttachmentJob(localId)
            }
        }
    }

    private fun downloadAttachmentJob(localId: String): Job = scope.launch {
        val attachment = attachmentDAO.getByLocalId(localId) ?: return@launch

        val downloadAttachment = attachment.downloadLink
            ?: throw IllegalStateException("Download link must be not null")

        attachmentDAO.update(attachment.copy(status = AttachmentEntity.Status.INCOMING_DOWNLOADING))

        val downloaded = result {
            downloader.downloadDocument(attachment.name, downloadAttachment)
        }

        // When no uri comes back, the row keeps INCOMING_DOWNLOADING; resetStatuses later turns
        // such rows back into INCOMING.
        val downloadedUri = downloaded.getOrNull()
        if (downloadedUri != null) {
            attachmentDAO.update(attachment.copy(status = AttachmentEntity.Status.INCOMING_DOWNLOADED, localUri = downloadedUri))
        }

        downloadMutex.withLock {
            downloadJobs.remove(localId)
        }
    }

    // Reuses an upload already running for the same attachment
    private suspend fun getUploadJob(attachment: AttachmentEntity, receiverId: String): Job = uploadMutex.withLock {
        uploadJobs[attachment.localId] ?: uploadAttachment(attachment, receiverId).also {
            uploadJobs[attachment.localId] = it
        }
    }

    /**
     * Suspends until every upload job ends, then reads the rows back from the database, because
     * the jobs report results only through row updates.
     */
    suspend fun upload(attachment: List<AttachmentEntity>, receiverId: String): UploadResult {
        attachment
            .map { getUploadJob(it, receiverId) }
            .joinAll()

        val ids = attachment.map { it.localId }
        // The rows are put back in input order: for ids [a, b, c] and rows returned as [c, a],
        // sorted becomes [a, c].
        val sorted = attachmentDAO
            .getByLocalIds(ids)
            .sortedBy { ids.indexOf(it.localId) }

        // A single ERROR row makes the whole batch Failed; skipped attachments keep whatever
        // status they already had.
        if (sorted.any { it.status == AttachmentEntity.Status.ERROR }) return UploadResult.Failed

        return UploadResult.Uploaded(sorted)
    }

    private suspend fun uploadAttachment(
        attachment: AttachmentEntity,
        receiverId: String
    ) = scope.launch {
        // Already uploaded attachments, which have a link, and attachments with no local file are
        // skipped without changing their row.
        if (attachment.downloadLink != null || attachment.localUri == null) return@launch

        val headers = mapOf("Receiver-ID" to receiverId)
        // LOCALLY_CREATED marks the upload as in progress, which is the status
        // deleteAttachmentFromMessage needs before it cancels an upload and resetStatuses turns
        // into ERROR.
        attachmentDAO.update(attachment.copy(status = AttachmentEntity.Status.LOCALLY_CREATED))

        val uploadResult = result {
            when (attachment.type) {
                AttachmentEntity.Type.IMAGE -> uploader.uploadImage(headers, attachment.mimeType, attachment.name, attachment.localUri)
                AttachmentEntity.Type.DOCUMENT -> uploader.uploadDocument(headers, attachment.mimeType, attachment.name, attachment.localUri)
                else -> throw IllegalArgumentException("Unknown attachment type is not supported")
            }
        }

        val response = uploadResult.getOrNull()
        if (response != null) {
            attachmentDAO.update(
                attachment.copy(
                    downloadLink = response.downloadUrl,
                    id = response.id,
                    status = AttachmentEntity.Status.DELIVERED
                )
            )
        }

        if (uploadResult.isFailure()) {
            attachmentDAO.update(attachment.copy(status = AttachmentEntity.Status.ERROR))
        }

        uploadMutex.withLock {
            uploadJobs.remove(attachment.localId)
        }
    }

    fun resetStatuses() {
        scope.launch {
            // Rows left mid-transfer by jobs that no longer run are moved to statuses the UI can
            // retry from: downloads go back to INCOMING, uploads become ERROR.
            attachmentDAO.updateStatus(AttachmentEntity.Status.INCOMING_DOWNLOADING, AttachmentEntity.Status.INCOMING)
            attachmentDAO.updateStatus(AttachmentEntity.Status.LOCALLY_CREATED, AttachmentEntity.Status.ERROR)
        }
    }

    /**
     * Cancels every running job; the scope stays open, so the repository serves the next account.
     */
    fun cancelAll() {
        // Only the children are cancelled, not the scope's job, so later launches still run.
        scope.coroutineContext.cancelChildren()
        uploadJobs.clear()
        downloadJobs.clear()
    }

    fun stopDownloadAttachment(localId: String) {
        scope.launch {
            val attachment = attachmentDAO.getByLocalId(localId) ?: return@launch

            if (attachment.status != AttachmentEntity.Status.INCOMING_DOWNLOADING) return@launch

            downloadMutex.withLock {
                downloadJobs[localId]?.cancel()
                downloadJobs.remove(localId)
            }

            // INCOMING_DOWNLOAD is set after the job is cancelled, so the cancelled download can
            // no longer write its own status.
            attachmentDAO.update(attachment.copy(status = AttachmentEntity.Status.INCOMING_DOWNLOAD))
        }
    }

}
