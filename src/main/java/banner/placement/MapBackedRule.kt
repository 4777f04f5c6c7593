/*
 * Gives a rule's item at a position by looking it up in a map; a position with no key gives null.
 */
package banner.placement

abstract class MapBackedRule : PositionRule() {
    abstract val rules: Map<Int, Position>

    override fun itemAt(position: Int): Position? {
        return rules[position]
    }
}
