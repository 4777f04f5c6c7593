/*
 * Pulls a video ID out of a YouTube link, or gives null otherwise.
 */
package app.util

import android.net.Uri

object YoutubeIdParser {

    fun extractVideoId(youtubeUrl: String): String? {
        return try {
            val uri = Uri.parse(youtubeUrl)
            when {
                // Short links and Shorts carry the ID as the last path segment, while other
                // youtube.com links use the v parameter.
                youtubeUrl.contains("youtu.be") || youtubeUrl.contains("youtube.com/shorts/") -> uri.lastPathSegment
                youtubeUrl.contains("youtube.com") -> uri.getQueryParameter("v")
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
}
