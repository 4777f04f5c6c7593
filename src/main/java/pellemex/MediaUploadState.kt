/*
 * Models the entries of a media upload list: an add slot, a main placeholder, and items that pair
 * a URI with a progress, retry or success status.
 */
package pellemex

import android.net.Uri

sealed class MediaUploadState {

    data object AddItem : MediaUploadState()

    data class UploadItem(val uri: Uri, val state: UploadStatus) : MediaUploadState() {
        /**
         * Computed once at construction; as a body property it is left out of the generated
         * equals, hashCode and toString.
         */
        val uriHashCode = uri.hashCode()

        sealed class UploadStatus {
            data class SuccessStatus(val id: String?, val mediaStorage: String?, val path: String?, val index: Int) :
                UploadStatus()

            data object ProgressStatus : UploadStatus()

            data object RetryStatus : UploadStatus()
        }
    }

    data object MainPlaceholder : MediaUploadState()
}
