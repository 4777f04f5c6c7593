/*
 * Builds placement rules with a single fixed banner at position 7, whose id is read once when the
 * object initializes.
 */
package banner.placement

import ad.units.DisplayToggleTags
import by.zalrezo.re.banner.utils.BannerType

object DefaultBannerLayout {

    // banner at a fixed position
    private val positions = mapOf(
        7 to Position.BannerItem(BannerType.BANNER, DisplayToggleTags.bannerId())
    )

    private const val interval = 8

    fun build() = PlacementRules.PlacementRulesBuilder()
            .addTypes(positions)
            .build()
}
