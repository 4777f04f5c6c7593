/*
 * Keeps the ordered list of ad images and drives their uploads, with AdvertImageList holding the
 * items and imagesFlow receiving full snapshots after changes. uploadImages checks each Uri, adds
 * it in progress state and launches a background job through the interactor. That job then
 * replaces the item with a success or retry state and emits again. Images already on the server
 * enter through addImages or replaceImages as successful items without uploading, and those calls,
 * like clearImages, emit nothing.
 */
package by.zalrezo.solranor.backend

import android.net.Uri
import pellemex.MediaUploadState
import pellemex.MediaUploadState.UploadItem
import by.zalrezo.solranor.ImageUploadInteractor
import by.zalrezo.solranor.backend.entity.AdvertLoaded
import by.zalrezo.solranor.exceptions.ImageUploadException
import by.zalrezo.solranor.ui.adinsertion.data.AdvertImageList
import by.zalrezo.core.android.ktx.parseUri
import by.zalrezo.core.ktx.any
import by.zalrezo.core.network.Images
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import java.util.Collections

class AdvertInsertImagesUploader(limit: Int, private val interactor: ImageUploadInteractor) {

    var limit: Int = limit
        private set

    /**
     * No replay or buffer, so emit suspends until current collectors take the list, and a snapshot
     * sent with no collector is lost; late collectors see the list only through getImages or the
     * next emission.
     */
    private val uploadedImagesFlow: MutableSharedFlow<List<MediaUploadState>> = MutableSharedFlow()
    val imagesFlow: SharedFlow<List<MediaUploadState>> = uploadedImagesFlow.asSharedFlow()

    private val imagesRepository = AdvertImageList(limit)

    /**
     * Synchronized so callers on different threads can add and remove entries; keyed by Uri, so a
     * retry for the same Uri overwrites the earlier job entry.
     */
    private val uploadJobs = Collections.synchronizedMap(HashMap<Uri, Job>())
    private val uploadScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun getImages(): List<MediaUploadState> = imagesRepository.getItems()

    fun replaceImages(images: List<AdvertLoaded.Image>) {
        imagesRepository.clear()
        addImages(images)
    }

    /**
     * Emits only on a real change, passing the new limit to the repository first so the snapshot
     * reflects it; the public limit stays equal to the repository's only because changes go
     * through here.
     */
    suspend fun setLimit(limit: Int) {
        if (this.limit != limit) {
            this.limit = limit
            imagesRepository.setLimit(limit)
            emitImages()
        }
    }

    fun clearImages() {
        imagesRepository.clear()
    }

    /**
     * Collects server references of finished uploads in list order, preferring id over path: id
     * null with path "p" gives "p", both null give nothing, and progress or retry items are
     * skipped.
     */
    fun getImagesIds(): List<String> {
        return ArrayList<String>().apply {
            imagesRepository.getItems().forEach {
                if (it is MediaUploadState.UploadItem) {
                    val successStatus = it.state
                    if (successStatus is MediaUploadState.UploadItem.UploadStatus.SuccessStatus) {
                        val idOrLink = successStatus.id ?: successStatus.path
                        if (idOrLink != null) {
                            add(idOrLink)
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches on Uri.path only, so Uris with the same path but another scheme or authority count
     * as one here, unlike checkDuplicate, which compares whole Uris.
     */
    fun findImage(uri: Uri): UploadItem? = imagesRepository.getItems().filterIsInstance<UploadItem>().firstOrNull { it.uri.path == uri.path }

    fun indexOfImage(uri: Uri): Int {
        val item = findImage(uri)
        return if (item != null) {
            imagesRepository.getItems().indexOf(item)
        } else -1
    }

    fun checkDuplicate(uri: Uri) {
        if (imagesRepository.getItems().any { matchesUri(uri, it) }) {
            throw ImageUploadException("ERROR_IMAGE_IS_DUPLICATE", null)
        }
    }

    suspend fun moveImage(from: Int, to: Int) {
        if (imagesRepository.moveImage(from, to)) {
            emitImages()
        }
    }

    fun validateImage(uri: Uri) {
        interactor.validateImage(uri)
    }

    /**
     * Cancels and forgets the running upload for this Uri before dropping the item and emitting
     * the shorter list.
     */
    suspend fun removeImage(advertInsertImage: UploadItem) {
        if (uploadJobs.containsKey(advertInsertImage.uri)) {
            uploadJobs[advertInsertImage.uri]?.cancel()
            uploadJobs.remove(advertInsertImage.uri)
        }
        imagesRepository.removeImage(advertInsertImage)
        emitImages()
    }

    fun retryImage(image: UploadItem) = uploadImage(image)

    fun addImages(images: List<AdvertLoaded.Image>) {
        val sourceImages = images.map { image ->
            val imageId = if (image.id.isNullOrEmpty()) null else image.id
            // Blank ids become null before the line thumbnail URL is built; a null result from
            // parseUri drops that image below.
            image to Images.buildImageUrl(imageId, Images.Format.LINE_THUMBS_2X, image.mediaStorage, image.path).parseUri()
        }
        // index is the position in the input list, so a dropped image leaves a gap: with three
        // images where the second URL fails to parse, the added items carry 0 and 2.
        sourceImages.forEachIndexed { index, (image, url) ->
            url?.let {
                val imageId = if (image.id.isNullOrEmpty()) null else image.id
                imagesRepository.addImage(
                    UploadItem(
                        uri = it,
                        state = MediaUploadState.UploadItem.UploadStatus.SuccessStatus(id = imageId, mediaStorage = image.mediaStorage, path = image.path, index = index)
                    )
                )
            }
        }
    }

    private suspend fun emitImages() = uploadedImagesFlow.emit(getImages())

    private fun uploadImage(advertInsertImage: UploadItem) {
        uploadJobs[advertInsertImage.uri] = uploadScope.launch {
            var updatedImage: UploadItem

            try {
                updatedImage = advertInsertImage.copy(
                    state = UploadItem.UploadStatus.ProgressStatus,
                )
                imagesRepository.replaceImage(advertInsertImage, updatedImage)
                emitImages()

                // A null result and any thrown exception both end in RetryStatus, which retryImage
                // can restart.
                val imageUploadInfo = interactor.uploadImage(advertInsertImage.uri)
                updatedImage = if (imageUploadInfo != null) {
                    val imageIndex = getImages().indexOf(advertInsertImage)
                    advertInsertImage.copy(
                        state = UploadItem.UploadStatus.SuccessStatus(
                            id = imageUploadInfo.id,
                            path = imageUploadInfo.path,
                            mediaStorage = imageUploadInfo.mediaStorage,
                            index = imageIndex
                        )
                    )
                } else {
                    advertInsertImage.copy(
                        state = UploadItem.UploadStatus.RetryStatus,
                    )
                }
                imagesRepository.replaceImage(advertInsertImage, updatedImage)
                emitImages()
            } catch (e: Exception) {
                imagesRepository.replaceImage(
                    advertInsertImage,
                    advertInsertImage.copy(
                        state = UploadItem.UploadStatus.RetryStatus,
                    )
                )
                emitImages()
            }
        }
    }

    /**
     * An ImageUploadException from the duplicate check or validation skips only that Uri and is
     * collected, while other exceptions escape. The single emit after the loop publishes all added
     * items together, though jobs already started may have emitted earlier.
     */
    suspend fun uploadImages(images: List<Uri>): Set<ImageUploadException> {
        val errors = mutableSetOf<ImageUploadException>()
        images.forEach {
            try {
                checkDuplicate(it)
                validateImage(it)
                val image = UploadItem(
                    uri = it,
                    state = MediaUploadState.UploadItem.UploadStatus.ProgressStatus
                )
                imagesRepository.addImage(image)
                uploadImage(image)
            } catch (e: ImageUploadException) {
                errors.add(e)
            }
        }
        emitImages()
        return errors
    }

    companion object {
        private fun matchesUri(uri: Uri, insertImage: MediaUploadState): Boolean =
            insertImage is UploadItem && insertImage.uri == uri
    }
}
