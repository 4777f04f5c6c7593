package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What the RMS image uploader answers: where the uploaded image lies; absent when it gave none.
 */
@JsonClass(generateAdapter = true)
data class RMSResponse(@Json(name = "path") val path: String?)
