package banner.placement

/**
 * a position rule, that allows you place items every N positions starting from an offset
 */
abstract class PeriodicPositionRule : PositionRule() {

    /**
     * @return a period of this type of item
     */
    abstract val period: Int

    /**
     * @return an offset for this item. Starts from 0
     */
    abstract val offset: Int

    abstract val item: Position

    /**
     * This implementation just checks if an item at position matches this behaviour
     */
    override fun itemAt(position: Int): Position? {
        // Positions before the offset never get this item, so a rule with offset 60 leaves
        // positions 0..59 untouched.
        if (position < offset) return null
        // With period 15 and offset 60 the item lands at 60, 75, 90; a period of zero would throw
        // on the modulo.
        return if ((position - offset) % period != 0) null else item
    }
}
