/*
 * Holds an ordered list of position rules and a conflict callback, with a fluent builder that
 * fills both. The builder gathers rules in call order and a resolver that does nothing by default.
 * build() hands both to PlacementRules, whose init adds the rules to the inherited list.
 * resolveConflict forwards each call to the callback together with that list, so the callback can
 * change rules such as ShiftingRuleA in place.
 */
package banner.placement

import by.zalrezo.re.banner.utils.BannerType

class PlacementRules(
    positionRules: List<PositionRule>,
    val onResolve: (
        position: Int,
        tempTypePositions: MutableList<Position>,
        listingTypePosition: List<Position>,
        rules: List<PositionRule>
    ) -> Unit
) : PositionListBuilder() {

    init {
        // Only references are added, so a callback that changes a rule's offset changes the rule
        // this instance uses.
        rules.addAll(positionRules)
    }

    override fun resolveConflict(
        position: Int,
        tempTypePositions: MutableList<Position>,
        listingTypePosition: List<Position>
    ) {
        // The inherited list is passed, so resolvers search the rules this instance holds.
        onResolve(position, tempTypePositions, listingTypePosition, rules)
    }

    /**
     * offset is a var so resolvers can move it at run time. It starts at 40, with period 20 and a
     * loader item.
     */
    class ShiftingRuleA : PeriodicPositionRule() {
        override var offset: Int = 40
        override val period: Int = 20
        override val item: Position
            get() = Position.LoaderItem
    }

    class PlacementRulesBuilder {
        val rules = mutableListOf<PositionRule>()
        var resolver: (
            position: Int,
            tempTypePositions: MutableList<Position>,
            listingTypePosition: List<Position>,
            rules: List<PositionRule>
        ) -> Unit = { a, b, c, d -> }

        fun useShiftResolver(): PlacementRulesBuilder {
            resolver = { a, b, c, d -> resolveShift(a, b, c, d) }
            return this
        }

        /**
         * Appends a native item, then sets the first ShiftingRuleA's offset to i + 5, so a
         * conflict at 60 gives offset 65. Without addShift() the offset step does nothing.
         */
        private fun resolveShift(
            i: Int,
            tempTypePositions: MutableList<Position>,
            listingTypePosition: List<Position>,
            rules: List<PositionRule>
        ) {
            tempTypePositions.add(Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-2"))
            val shiftingRule = rules.firstOrNull { it is ShiftingRuleA } as? ShiftingRuleA
            shiftingRule?.offset = i + 5
        }

        fun addShift(): PlacementRulesBuilder {
            rules.add(ShiftingRuleA())
            return this
        }

        fun addTypes(positions: Map<Int, Position>): PlacementRulesBuilder {
            rules.add(fixedPositions(positions))
            return this
        }

        fun addPeriodic(period: Int, startPosition: Int, type: Position): PlacementRulesBuilder {
            val rule = periodicPositions(
                period,
                startPosition,
                type
            )
            rules.add(rule)
            return this
        }

        fun addRule(rule: PeriodicPositionRule): PlacementRulesBuilder {
            rules.add(rule)
            return this
        }

        fun build(): PlacementRules {
            // Each call gets the same rule objects, so offset changes made through one built
            // instance show in any other.
            return PlacementRules(rules, resolver)
        }

        fun onResolve(onResolve: (
            position: Int,
            tempTypePositions: MutableList<Position>,
            listingTypePosition: List<Position>,
            rules: List<PositionRule>
        ) -> Unit): PlacementRulesBuilder {
            // Replaces any earlier resolver, including one set by useShiftResolver; the last call
            // wins.
            resolver = onResolve
            return this
        }
    }
}
