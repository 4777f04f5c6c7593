/*
 * Sealed model for ad-slot content.
 */
package adview.model

import app.ads2.AdsDependencies
import by.zalrezo.re.banner.utils.BannerType
import java.util.UUID

sealed interface AdContent {
    /**
     * The default uuid is random per instance, so banners whose other fields match still compare
     * unequal.
     */
    data class Banner(
        val type: BannerType,
        val id: String,
        val uuid: UUID = UUID.randomUUID(),
        val helper: AdsDependencies? = null
    ) : AdContent
}
