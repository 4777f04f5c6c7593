package by.zalrezo.messaging.backend.entity

import sd0.g_2
import sd0.i_2

/**
 * Every field has a default, so any of the keys may be absent from the JSON.
 */
@i_2(generateAdapter = true)
data class AdInfo(
    @g_2(name = "subject") val subject: String = "",
    @g_2(name = "image_url") val imageUrl: String = "",
    @g_2(name = "id") val id: Int = 0
)
