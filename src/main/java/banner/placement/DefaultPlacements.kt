/*
 * Assembles the placement rules the selector uses when booking is enabled. The rules are this
 * file's fixed slots, the fillers and spacers from PlacementSetD, one ShiftingRuleA, and a native
 * item every 15 positions from 60. A resolver then changes that ShiftingRuleA inside the built
 * rule list, so its offset is state that carries over from one conflict to the next.
 */
package banner.placement

import by.zalrezo.re.banner.utils.BannerType

object DefaultPlacements {

    private val positionTypes = mapOf(
        3 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-21"),
        6 to Position.BannerItem(BannerType.BANNER, "R-M-XXXXXXX-23"),
        9 to Position.BannerItem(BannerType.BANNER_300_250, "R-M-XXXXXXX-24"),
        23 to Position.BannerItem(BannerType.INTERSCROLLER, "R-M-XXXXXXX-27"),
        30 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-22"),
        45 to Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-22"),
        52 to Position.BannerItem(BannerType.BANNER_300_250, "R-M-XXXXXXX-25"),
        103 to Position.BannerItem(BannerType.INTERSCROLLER, ""),
    )

    private val count = 8

    /**
     * Appends a native item to the pending list, then sets the first ShiftingRuleA's offset to
     * five past the conflict, so a conflict at 40 gives offset 45. Without that rule, only the
     * append happens.
     */
    private fun shiftPositions(i: Int, tempTypePositions: MutableList<Position>, listingTypePosition: List<Position>, rules: List<PositionRule>) {
        tempTypePositions.add(Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-22"))
        val shiftingRule = rules.firstOrNull { it is PlacementRules.ShiftingRuleA } as? PlacementRules.ShiftingRuleA
        shiftingRule?.offset = i + 5
    }


    /**
     * Rules are listed in the order of these calls. onResolve replaces the builder's default
     * resolver, which does nothing.
     */
    fun buildRules(): PlacementRules {
        return PlacementRules.PlacementRulesBuilder()
            .addTypes(positionTypes)
            .addTypes(PlacementSetD.fillers)
            .addTypes(PlacementSetD.sizeMarkers)
            .addShift()
            .addPeriodic(
                15,
                60,
                Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-22")
            )
            .onResolve { i, a, b, rules ->
                shiftPositions(i, a, b, rules)
            }
            .build()
    }


}
