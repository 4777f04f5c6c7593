package pellemex

import android.net.Uri

sealed class MediaUploadState {

    data object Add : MediaUploadState()

    /**
     * Pairs a picked media Uri with its current upload status.
     */
    data class Default(val uri: Uri, val state: UploadStatus) : MediaUploadState() {
        /**
         * Computed once at construction from the Uri, so it stays fixed for this instance.
         */
        val uriHashCode = uri.hashCode()

        sealed class UploadStatus {
            // Every field but index may be null; index gives the item's position.
            data class Success(val id: String?, val mediaStorage: String?, val path: String?, val index: Int) :
                UploadStatus()

            data object Progress : UploadStatus()

            data object Retry : UploadStatus()
        }
    }

    data object MainPlaceholder : MediaUploadState()
}
