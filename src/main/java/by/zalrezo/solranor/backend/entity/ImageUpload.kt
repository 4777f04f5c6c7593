/*
 * Holds one upload result: a nullable image id, a nullable Error with message and localized
 * description, and isYams.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

data class ImageUpload(
    val imageId: String?,
    val error: Error?,
    val isYams: Boolean,
) {

    data class Error(
        val message: String?,
        val description: LocalizedValue?,
    )
}
