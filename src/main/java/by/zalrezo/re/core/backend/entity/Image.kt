/*
 * Holds one image's id and storage flag as read from JSON, and builds three URL variants from them
 * on demand with Images.formatImageUrl.
 */
package by.zalrezo.re.core.backend.entity

import by.zalrezo.re.core.backend.Images
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "id") val id: String?,
    @Json(name = "yams_storage") val isYams: Boolean?
) {

  /**
   * Each URL is computed on first access and then cached. It is null when id is null or empty, and
   * a null isYams counts as false.
   */
  @delegate:Transient
  val thumb: String? by (lazy {
    if (id.isNullOrEmpty()) null else Images.formatImageUrl(id, Images.Format.LINE_THUMBS_2X,
        ".jpg", isYams ?: false)
  })

  @delegate:Transient
  val avImage: String? by (lazy {
    if (id.isNullOrEmpty()) null else Images.formatImageUrl(id, Images.Format.AV_IMAGE, ".jpg",
        isYams ?: false)
  })

  @delegate:Transient
  val gallery: String? by (lazy {
    if (id.isNullOrEmpty()) null else Images.formatImageUrl(id, Images.Format.GALLERY, ".jpg",
        isYams ?: false)
  })
}
