/*
 * Builds the rule set the selector uses for vertical listings outside special categories; its
 * fixed banners are the densest here, reaching position 92. Rules go in as spacers, loader
 * fillers, fixed banners, a native item every 10 positions from 84, and ShiftingRuleC. The
 * resolver appends a native item and moves ShiftingRuleC's offset to six past each conflict.
 */
package banner.placement

import by.zalrezo.re.banner.utils.BannerType

object PlacementSetC {

    private val sizeMarkers = mapOf(
        27 to Position.SpacerItem,
        54 to Position.SpacerItem,
    )

    /**
     * Positions 29, 41, 56 and 75 share one ad unit string, which the periodic rule also uses.
     */
    private val bannerTypes = mapOf(
        3 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-48"),
        9 to Position.BannerItem(BannerType.BANNER_300_250, "R-M-XXXXXXX-49"),
        15 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-50"),
        18 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-51"),
        22 to Position.BannerItem(BannerType.INTERSCROLLER, "R-M-XXXXXXX-52"),
        29 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-53"),
        36 to Position.BannerItem(BannerType.INTERSCROLLER, "R-M-XXXXXXX-54"),
        41 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-53"),
        49 to Position.BannerItem(BannerType.BANNER_300_250, "R-M-XXXXXXX-55"),
        56 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-53"),
        65 to Position.BannerItem(BannerType.INTERSCROLLER, "R-M-XXXXXXX-56"),
        75 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-53"),
        92 to Position.BannerItem(BannerType.INTERSCROLLER, "R-M-XXXXXXX-57")
    )

    /**
     * Same values as ShiftingRuleB but a separate class, so each resolver's type test finds only
     * its own set's rule.
     */
    class ShiftingRuleC : PeriodicPositionRule() {
        override var offset: Int = 59
        override val period: Int = 31
        override val item: Position
            get() = Position.LoaderItem
    }

    private val fillers = mapOf(
        7 to Position.LoaderItem,
        28 to Position.LoaderItem
    )

    private val period = 8

    /**
     * A conflict at 84 sets the offset to 90. If ShiftingRuleC is missing, the append still
     * happens and the offset step does nothing.
     */
    private fun shiftPositions(i: Int, tempTypePositions: MutableList<Position>, listingTypePosition: List<Position>, rules: List<PositionRule>) {
        tempTypePositions.add(Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-2"))
        val shiftingRule = rules.firstOrNull { it is ShiftingRuleC } as? ShiftingRuleC
        shiftingRule?.offset = i + 6
    }


    fun buildPlacements(): PlacementRules {
        // Spacers are added first here, ahead of the fillers and banners.
        return PlacementRules.PlacementRulesBuilder()
            .addTypes(sizeMarkers)
            .addTypes(fillers)
            .addTypes(bannerTypes)
            .addPeriodic(
                10,
                84,
                Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-53")
            )
            .addRule(ShiftingRuleC())
            .onResolve { i, a, b, rules ->
                shiftPositions(i, a, b, rules)
            }
            .build()
    }


}
