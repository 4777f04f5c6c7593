/*
 * Builds the rule set the selector uses for vertical listings in a special category. Its rules are
 * loader fillers, fixed banners, spacers, a native item every 15 positions from 37, and its own
 * ShiftingRuleB, in that order. The resolver appends a native item and moves ShiftingRuleB's
 * offset to six past the conflict; the offset stays in the built rules between conflicts.
 */
package banner.placement

import by.zalrezo.re.banner.utils.BannerType

object PlacementSetB {

    private val sizeMarkers = mapOf(
        27 to Position.SpacerItem,
        56 to Position.SpacerItem,
    )
    private val bannerTypes = mapOf(
        3 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-35"),
        14 to Position.BannerItem(BannerType.BANNER_300_250, "R-M-XXXXXXX-37"),
        22 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-36"),
        31 to Position.BannerItem(BannerType.INTERSCROLLER, "R-M-XXXXXXX-36"),
        44 to Position.BannerItem(BannerType.BANNER_300_250, "R-M-XXXXXXX-37"),
        104 to Position.BannerItem(BannerType.INTERSCROLLER, "R-M-XXXXXXX-36")
    )

    /**
     * offset is a var so shiftPositions can move it; it starts at 59, with period 31.
     */
    class ShiftingRuleB : PeriodicPositionRule() {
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
     * The type test matches only ShiftingRuleB, so a ShiftingRuleA would be ignored. A conflict at
     * 70 sets the offset to 76.
     */
    private fun shiftPositions(i: Int, tempTypePositions: MutableList<Position>, listingTypePosition: List<Position>, rules: List<PositionRule>) {
        tempTypePositions.add(Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-53"))
        val shiftingRule = rules.firstOrNull { it is ShiftingRuleB } as? ShiftingRuleB
        shiftingRule?.offset = i + 6
    }


    /**
     * The shift rule goes in last, after the periodic rule. PlacementSetD adds its shift rule
     * first.
     */
    fun buildPlacements(): PlacementRules {
        return PlacementRules.PlacementRulesBuilder()
            .addTypes(fillers)
            .addTypes(bannerTypes)
            .addTypes(sizeMarkers)
            .addPeriodic(
                15,
                37,
                Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-36")
            )
            .addRule(ShiftingRuleB())
            .onResolve { i, a, b, rules ->
                shiftPositions(i, a, b, rules)
            }
            .build()
    }


}
