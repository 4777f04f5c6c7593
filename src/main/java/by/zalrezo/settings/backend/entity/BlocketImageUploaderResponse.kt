/*
 * Carries an image upload's status and optional image id; isSuccess is true only when status is
 * TRANS_OK.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlocketImageUploaderResponse(
  @Json(name = "status")
  val status: String,
  @Json(name = "img_id")
  val imageId: String? = null
) {
  val isSuccess get() = status == "TRANS_OK"
}
