/*
 * Builds image URLs under the backend base URL, plus a YouTube thumbnail URL. buildImageUrl picks
 * the builder from the uploader string: "rms" uses the path, while "yams" and any other value use
 * the id, whose first two characters become the category segment. A null input, or an id shorter
 * than two characters, yields an empty string instead of a URL. For example, id "ab12" with
 * GALLERY and no uploader gives the content host URL ending "/gallery/ab/ab12.jpg".
 */
package by.zalrezo.core.network

import app.network2.ApiUrls

/**
 * The image hosts stand on the backend's base URL (ApiUrls, the api.base.url setting), read at call time.
 */
object Images {
    val contentBaseUrl: String get() = "${ApiUrls.apiUrl}content-images"
    val yamsBaseUrl: String get() = "${ApiUrls.apiUrl}yams/api/v1/listing-ads/images"
    /**
     * The two %s slots are filled by buildRmsUrl, with the format value first and then the name.
     */
    val rmsUrlFormat: String get() = "${ApiUrls.apiUrl}rms/v1/%s/%s"

    enum class Format(val value: String) {
        LINE_THUMBS("line_thumbs"),
        LINE_THUMBS_2X("line_thumbs_2x"),
        LIST_THUMBS("list_thumbs"),
        LIST_THUMBS_2X("list_thumbs_2x"),
        AVATAR_THUMB("prc_thumbs"),
        GALLERY("gallery"),
        /**
         * This has the same value as AVATAR_THUMB, so the two constants produce identical URLs.
         */
        MOBILE_THUMBS("prc_thumbs"),
        ACCOUNT_COVERS("account_covers")
    }

    fun buildContentUrl(name: String, categoryId: CharSequence, format: Format): String =
        "$contentBaseUrl/${format.value}/$categoryId/$name.jpg"

    fun buildYoutubeUrl(youtubeVideoId: String) = "https://img.youtube.com/vi/$youtubeVideoId/sddefault.jpg"

    fun buildRmsUrl(name: String, format: Format): String = rmsUrlFormat.format(format.value, name)

    fun buildYamsUrl(imageId: String, categoryId: CharSequence, format: Format): String =
        run {
            // An id without an extension gets ".jpg" appended
            if (imageId.substringAfterLast(".", "").isEmpty()) "$imageId.jpg" else imageId
        }.let { "$yamsBaseUrl/$categoryId/$it?rule=${format.value}" }

    /**
     * For yams, id "ab12.png" keeps its extension and gives ".../ab/ab12.png?rule=...", while
     * "ab12" becomes "ab12.jpg".
     */
    fun buildImageUrl(id: String?, format: Format, imageUploader: String?, path: String?) = when (imageUploader) {
        "rms" -> path?.let { buildRmsUrl(it, format) } ?: ""
        "yams" -> id?.takeIf { it.length >= 2 }?.let { buildYamsUrl(it, id.slice(0..1), format) } ?: ""
        else -> id?.takeIf { it.length >= 2 }?.let { buildContentUrl(it, id.slice(0..1), format) } ?: ""
    }
}
