/*
 * Holds the outcome of one image upload: an id, storage name and path on success, or an error with
 * a message and localized description.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

data class ImageUpload2(
    val id: String?,
    val error: ImageUploadError?,
    val mediaStorage: String?,
    val path: String? = null
) {
    override fun toString(): String =
        "ImageUpload(id=" + id + ", error=" + error + ", mediaStorage=" + mediaStorage + ", path=" + path + ")"

    data class ImageUploadError(
        val message: String?,
        val description: LocalizedValue?
    ) {
        override fun toString(): String = "Error(message=" + message + ", description=" + description + ")"
    }
}
