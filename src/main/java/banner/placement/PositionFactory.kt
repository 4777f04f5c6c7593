package banner.placement

/**
 * Creates an instance of [MapBackedRule] that's basically a map of item positions.
 *
 * @param positions map of positions to their items
 */
fun fixedPositions(positions: Map<Int, Position>): MapBackedRule {
    // Positions absent from the map yield nothing from this rule, so they fall back to other rules
    // or an empty item.
    return object : MapBackedRule() {
        override val rules = positions
    }
}

/**
 * Creates a rule that places [type] every [period] positions starting from [offset]
 */
fun periodicPositions(
        period: Int,
        offset: Int,
        type: Position
): PeriodicPositionRule {
    // The getters return the captured arguments, so the rule's period, offset and item never
    // change after creation.
    return object : PeriodicPositionRule() {
        override val period: Int
            get() = period

        override val offset: Int
            get() = offset

        override val item: Position
            get() = type
    }
}
