/*
 * Defines the rule set the selector uses for non-vertical listings without booking and outside
 * parent category 1000. It also exposes its spacers and fillers, which DefaultPlacements reuses.
 * newRulesBuilder returns a builder that already holds ShiftingRuleA, the map rules, a native item
 * every 15 positions from 60 and the shared shift resolver, so callers can add more before
 * build().
 */
package banner.placement

import ad.units.DisplayToggleTags
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.re.banner.utils.BannerType

object PlacementSetD {

    val sizeMarkers = mapOf(
        26 to Position.SpacerItem,
        56 to Position.SpacerItem
    )
    private val bannerTypes = mapOf(
        3 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-1"),
        9 to Position.BannerItem(BannerType.BANNER_300_250, "R-M-XXXXXXX-5"),
        15 to if (FeatureToggles.DISPLAY_BANNERS_TEST.isA) {
            Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-2")
        } else {
            Position.BannerItem(BannerType.BANNER, DisplayToggleTags.bannerId())
        },
        18 to Position.BannerItem(BannerType.NATIVE, "R-M-YYYYYY-90"),
        23 to Position.BannerItem(BannerType.INTERSCROLLER, "R-M-XXXXXXX-2"),
        30 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-2"),
        37 to Position.BannerItem(BannerType.INTERSCROLLER, "R-M-XXXXXXX-33"),
        45 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-2"),
        49 to Position.BannerItem(BannerType.BANNER_300_250, "R-M-XXXXXXX-3"),
        60 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-2"),
        66 to Position.BannerItem(BannerType.INTERSCROLLER, "R-M-YYYYYY-120"),
        97 to Position.BannerItem(BannerType.INTERSCROLLER, "R-M-XXXXXXX-10")
    )

    val fillers = mapOf(
        5 to Position.LoaderItem,
        20 to Position.LoaderItem
    )

    private val period = 8

    /**
     * Each call makes a new ShiftingRuleA, so offsets moved through one builder's rules do not
     * affect another's. The map rules come from the same maps every time.
     */
    fun newRulesBuilder(): PlacementRules.PlacementRulesBuilder {
        return PlacementRules.PlacementRulesBuilder()
            .addShift()
            .addTypes(sizeMarkers)
            .addTypes(fillers)
            .addTypes(bannerTypes)
            .addPeriodic(
                15,
                60,
                Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-2")
            )
            .useShiftResolver()
    }

    fun buildRules(): PlacementRules {
        return newRulesBuilder().build()
    }


}
