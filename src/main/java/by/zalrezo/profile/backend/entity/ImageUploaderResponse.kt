/*
 * Models an image-upload reply: a status and an optional image id, where success means the status
 * equals TRANS_OK.
 */
package by.zalrezo.profile.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUploaderResponse(
    @Json(name = "status") val status: String,
    @Json(name = "img_id") val imageId: String? = null
) {

    val isSuccess: Boolean get() = status == "TRANS_OK"
}
