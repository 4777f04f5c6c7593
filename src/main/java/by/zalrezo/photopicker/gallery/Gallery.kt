/*
 * Queries the device's external images from MediaStore, keeps only MIME types picked by comesFrom,
 * turns each cursor row into an AndroidPhoto and emits the whole list through a shared flow. Each
 * subscription to getPhotosStream starts a load. While the observer is registered, any change
 * under the images URI cancels running loads and starts a new one, whose list reaches every
 * current collector. Loads run on a scope with a SupervisorJob, and errors are logged rather than
 * emitted. registerObserver and unregisterObserver bracket the period in which content changes
 * trigger reloads.
 */
package by.zalrezo.photopicker.gallery

import android.content.ContentUris
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.provider.MediaStore
import by.zalrezo.mediator.api.vas.ComesFrom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import logging.ErrorLogger

class Gallery(
    private val context: Context,
    private val shouldUseOnlyApprovedFormats: Boolean,
    private val comesFrom: ComesFrom?
) {

    /**
     * readPhoto looks these columns up by name; a column absent from the cursor gives index -1,
     * the read throws, and that row is dropped.
     */
    private val originalProjection = arrayOf(
        MediaStore.Images.ImageColumns._ID,
        MediaStore.Images.ImageColumns.DATE_TAKEN,
        MediaStore.Images.ImageColumns.BUCKET_ID,
        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
        MediaStore.Images.ImageColumns.MIME_TYPE
    )

    private val allImageMimeTypes = arrayOf(
        "image/jpeg", // .jpg .jpeg
        "image/png", // .png
        "image/gif", // .gif
        "image/heic", // .heic
        "image/heif", // .heif
    )

    private val mimeTypesSupportedByApp = arrayOf(
        "image/jpeg", // .jpg .jpeg
        "image/png", // .png
        "image/gif", // .gif
    )

    private val adMimeTypes = arrayOf(
        "image/jpeg", // .jpg .jpeg
        "image/jpg", // .jpg
        "image/png", // .png
    )

    /**
     * MC gets the wider list that adds HEIC and HEIF; AdInsertion, a null comesFrom and any other
     * value all use the ad list.
     */
    private val imageMimeTypes
        get() = when (comesFrom) {
            is ComesFrom.MC -> allImageMimeTypes
            is ComesFrom.AdInsertion -> adMimeTypes
            else -> adMimeTypes
        }

    /**
     * The context has no dispatcher, so loads run on Dispatchers.Default. SupervisorJob means a
     * failed or cancelled load does not cancel the scope, so later launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private val observer = ContentChangeObserver()
    /**
     * No replay and no buffer: emit waits until every current collector has taken the list, and a
     * list emitted while nobody collects is dropped.
     */
    private val photosFlow = MutableSharedFlow<List<AndroidPhoto>>()

    fun registerObserver() {
        // With notifyForDescendants true, changes reported on this URI or any item URI under it
        // trigger a reload.
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            observer
        )
    }

    /**
     * Starts a new load for every collector once it has subscribed, so that the shared flow, which
     * has no replay, hands it the list.
     */
    fun getPhotosStream(): Flow<List<AndroidPhoto>> =
        photosFlow.onSubscription { loadAllPhotosFromDevice() }

    /**
     * A failure in the query, the read or the emit is logged, and nothing is emitted for that
     * load.
     */
    private fun loadAllPhotosFromDevice() = scope.launch {
        try {
            photosFlow.emit(readPhotos(queryPhotos()))
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }

    /**
     * A null cursor gives an empty list. Rows that readPhoto rejects are skipped, so the list
     * keeps the query's order without the bad rows.
     */
    private fun readPhotos(cursor: Cursor?): List<AndroidPhoto> {
        if (cursor == null) return mutableListOf()
        val photos = mutableListOf<AndroidPhoto>()

        while (cursor.moveToNext()) {
            readPhoto(cursor)?.also { photo ->
                photos.add(photo)
            }
        }

        // An error while closing is logged, and the rows already read are still returned.
        try {
            cursor.close()
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        return photos
    }

    /**
     * Sorted newest-modified first; for AdInsertion, the three types give a selection with three
     * placeholders, and the same three strings are passed as its arguments.
     */
    private fun queryPhotos(): Cursor? {
        val mimeTypes = imageMimeTypes
        return context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            originalProjection,
            buildSelectionForGallery(mimeTypes.size),
            mimeTypes,
            MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC"
        )
    }

    // One "?" placeholder per mime type argument
    private fun buildSelectionForGallery(size: Int): String {
        return MediaStore.Images.ImageColumns.MIME_TYPE +
            " IN (" +
            Array(size) { "?" }.joinToString(separator = ",") +
            ")"
    }

    /**
     * Column indexes are looked up again for each row. Any cursor error is logged, and the row
     * comes back as null.
     */
    private fun readPhoto(cursor: Cursor): AndroidPhoto? {
        return try {
            val idColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
            val dateTakenColumn =
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN)
            val albumIdColumn =
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID)
            val albumNameColumn =
                cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)

            val mediaId = cursor.getLong(idColumn)
            // The path is the item's content URI; for example, id 42 gives the external images URI
            // with /42 appended.
            val path = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                mediaId
            ).toString()
            val dateTaken = cursor.getLong(dateTakenColumn)
            val albumId = cursor.getLong(albumIdColumn)
            // May be null; the view model leaves photos with a null or empty album name out of its
            // album list.
            val albumName = cursor.getString(albumNameColumn)

            if (path.isEmpty()) return null

            AndroidPhoto(mediaId, path, dateTaken, albumId, albumName)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            null
        }
    }

    fun unregisterObserver() {
        context.contentResolver.unregisterContentObserver(observer)
    }

    /**
     * With a null handler, onChange is not posted to a handler's thread. Only the one-argument
     * overload is overridden; the base class's other onChange overloads forward to it.
     */
    inner class ContentChangeObserver : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // Cancels loads still running, so in a burst of change notifications only the latest
            // load is left to emit.
            scope.coroutineContext.cancelChildren()
            loadAllPhotosFromDevice()
        }
    }

}
