/*
 * Represents one slot of an image list: an add button, a numbered placeholder, or a local image
 * with its upload state.
 */
package by.zalrezo.solranor.ui.adinsertion.data.entity

import android.net.Uri

import by.zalrezo.solranor.exceptions.ImageUploadException

sealed class AdvertInsertImage {
    object Add : AdvertInsertImage()
    data class Placeholder(val id: Int) : AdvertInsertImage()

    data class Default(
        // Local image uri
        val uri: Uri,
        // state of uploading
        val state: State,
    ) : AdvertInsertImage() {

        /**
         * Declared in the body, so it is computed once at construction and left out of the
         * generated equals, hashCode and toString.
         */
        val uriHashCode = uri.hashCode()

        sealed class State {
            object Progress : State()
            data class Success(val id: String, val isYams: Boolean) : State()
            object Retry : State()
            class Error(val error: ImageUploadException) : State()
        }
    }

}
