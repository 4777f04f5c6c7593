package by.zalrezo.re.core.backend

import by.zalrezo.core.network.Images as NetworkImages

/**
 * Image URLs of the older entities (`entity.Image`, the ad view's and the profile's avatars), built on
 * [by.zalrezo.core.network.Images] (its base URLs and its URL layouts): an image stored in YAMS gets a YAMS
 * URL, any other a content-server URL; the folder is the first two characters of the id.
 */
object Images {

    /**
     * Picture sizes. The ones [by.zalrezo.core.network.Images.Format] also names use its path value;
     * AV_IMAGE and MOBILE_GALLERY_THUMBS are named by their callers only, the sources give no value for them,
     * so it stays empty.
     */
    enum class Format(val value: String) {
        LINE_THUMBS_2X(NetworkImages.Format.LINE_THUMBS_2X.value),
        GALLERY(NetworkImages.Format.GALLERY.value),
        MOBILE_THUMBS(NetworkImages.Format.MOBILE_THUMBS.value),
        AV_IMAGE(""),
        MOBILE_GALLERY_THUMBS("")
    }

    /**
     * The URL of image [id] in [format]; [extension] (".jpg") is appended to a content-server id, a YAMS id
     * without an extension gets ".jpg" as YAMS URLs do.
     */
    @JvmStatic
    fun formatImageUrl(id: String, format: Format, extension: String, isYams: Boolean): String {
        val folder = id.take(2)
        return if (isYams) {
            val name = if (id.substringAfterLast(".", "").isEmpty()) "$id.jpg" else id
            "${NetworkImages.yamsBaseUrl}/$folder/$name?rule=${format.value}"
        } else {
            "${NetworkImages.contentBaseUrl}/${format.value}/$folder/$id$extension"
        }
    }
}
