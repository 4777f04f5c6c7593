package by.zalrezo.lanvomex.backend.entities

import com.squareup.moshi.JsonClass

/**
 * Parsed by LanvoMexDataJsonAdapter. activated must be present and non-null.
 */
@JsonClass(generateAdapter = true)
class LanvoMexData(
    val activated: Boolean
)
