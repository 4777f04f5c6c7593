package banner.placement

import by.zalrezo.re.banner.utils.BannerType

object BannerLayoutConfig {

    // fixed banner positions
    private val positions = mapOf(
        3 to Position.BannerItem(BannerType.NATIVE, "AD_UNIT_ID_58"),
        9 to Position.BannerItem(BannerType.BANNER_300_250, "AD_UNIT_ID_59"),
        15 to Position.BannerItem(BannerType.NATIVE, "AD_UNIT_ID_61"),
        18 to Position.BannerItem(BannerType.NATIVE, "AD_UNIT_ID_62"),
        22 to Position.BannerItem(BannerType.INTERSCROLLER, ""),
        30 to Position.BannerItem(BannerType.NATIVE, "AD_UNIT_ID_63"),
        37 to Position.BannerItem(BannerType.INTERSCROLLER, ""),
        41 to Position.BannerItem(BannerType.NATIVE, ""),
        49 to Position.BannerItem(BannerType.BANNER_300_250, "AD_UNIT_ID_64")
    )

    private const val interval = 8

    /**
     * Rules are added in this order, and the resolver receives conflicting items in that same
     * order.
     */
    fun buildLayout() = PlacementRules.PlacementRulesBuilder()
        .addShift()
        .addTypes(PlacementSetD.sizeMarkers)
        .addTypes(PlacementSetD.fillers)
        .addTypes(positions)
        // a native banner every 15 items starting from position 60
        .addPeriodic(period = 15, startPosition = 60, type = Position.BannerItem(BannerType.NATIVE, "AD_UNIT_ID_63"))
        .onResolve { i, items, conflictItems, rules -> applyRules(i.toInt(), items, conflictItems, rules) }
        .build()

    /**
     * Puts the periodic banner at the conflicting position and moves the offset of the shifting rule
     * 5 positions past it
     */
    private fun applyRules(
        i: Int,
        items: MutableList<Position>,
        conflictItems: List<Position>,
        rules: List<PositionRule>
    ) {
        // just put our periodic Item
        items += Position.BannerItem(BannerType.NATIVE, "AD_UNIT_ID_63")

        // and move the shifting rule for a few positions forward
        rules.filterIsInstance<PlacementRules.ShiftingRuleA>()
            .firstOrNull() // get only one and only if exists
            ?.offset = i + 5
    }
}
