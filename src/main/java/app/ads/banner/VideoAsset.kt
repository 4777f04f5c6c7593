/*
 * Describes a video by URL and filename, with optional file locations; creationDate defaults to
 * the construction time in milliseconds.
 */
package app.ads.banner

import java.io.File

data class VideoAsset(
    val url: String,
    val filename: String,
    val localFile: File?,
    val directory: File?,
    val creationDate: Long = System.currentTimeMillis(),
    val queueFilePath: String = "",
    var expectedFileSize: Long = 0,
)
