package by.zalrezo.vas.backend.entities

import kc0.g_2
import kc0.i_2

/**
 * Defaults let missing keys fall back to an empty Meta, an empty list, zero and an empty AdInfo.
 */
@i_2(generateAdapter = true)
data class BumpResponse(
    @g_2(name = "meta")
    val meta: Meta = Meta(),

    @g_2(name = "products")
    val bumps: List<Bump> = emptyList(),

    @g_2(name = "ad_id")
    val adID: Long = 0L,

    @g_2(name = "ad_info")
    val adInfo: AdInfo = AdInfo()
)
