/*
 * Prepares seller profile values: a thumbnail URL built from an image id, and an advert count
 * parsed from text.
 */
package by.zalrezo.adview.ui.data.formatter

import by.zalrezo.re.core.backend.Images

object UserInfoAVFormatter {

    fun formatProfilePic(imageId: String?): String {
        // A null or empty id gives an empty string instead of a URL.
        return if (imageId.isNullOrEmpty()) {
            ""
        } else {
            Images.formatImageUrl(
                imageId,
                Images.Format.LINE_THUMBS_2X,
                ".jpg",
                false
            )
        }
    }

    fun formatNumOfAds(asearchResult: List<String>): Int {
        return if (asearchResult.isNotEmpty()) {
            // Only the first string is read, and its first digit run is parsed. For example, "12
            // ads" gives 12, and text with no digits gives 0.
            Regex("""\d+""").find(asearchResult[0])?.value?.toInt() ?: 0
        } else {
            0
        }
    }
}
