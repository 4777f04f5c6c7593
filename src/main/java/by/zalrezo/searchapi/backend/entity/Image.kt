package by.zalrezo.searchapi.backend.entity

import by.zalrezo.core.network.Images
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One advert image. The URL of each size is built from id, or from path for "rms" storage; a
 * yams image is fetched from yams whatever media_storage says.
 */
@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "path") val path: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "media_storage") val mediaStorage: String?,
    @Json(name = "yams_storage") val isYams: Boolean?,
) {
    @delegate:Transient
    val listThumbs: String by lazy(LazyThreadSafetyMode.NONE) { url(Images.Format.LIST_THUMBS) }

    @delegate:Transient
    val listThumbs2x: String by lazy(LazyThreadSafetyMode.NONE) { url(Images.Format.LIST_THUMBS_2X) }

    @delegate:Transient
    val lineThumbs2x: String by lazy(LazyThreadSafetyMode.NONE) { url(Images.Format.LINE_THUMBS_2X) }

    @delegate:Transient
    val gallery: String by lazy(LazyThreadSafetyMode.NONE) { url(Images.Format.GALLERY) }

    private fun url(format: Images.Format): String =
        Images.buildImageUrl(id, format, if (isYams == true) "yams" else mediaStorage, path)
}
