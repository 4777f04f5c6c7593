/*
 * Holds the metadata of one attachment file as read from JSON: its size, name, download link and
 * MIME type. Each value is read from the snake_case key given in its @Json annotation.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentPayloadParams(
    @Json(name = "file_size")
    /**
     * Размер файла
     */
    val size: Int,
    /**
     * Имя файла
     */
    @Json(name = "file_name")
    val fileName: String,
    /**
     * Ссылка на файл
     */
    @Json(name = "download_link")
    val downloadLink: String,
    /**
     * Тип файла (MIME)
     */
    @Json(name = "mime_type")
    val mimeType: String
)
