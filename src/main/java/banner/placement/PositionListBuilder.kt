package banner.placement

/**
 * A class that checks for every position from given rules
 * and returns a `list`
 */
abstract class PositionListBuilder {

    /**
     * The result list of positions
     * [items] contains final positions after list merging
     */
    val items: MutableList<Position> = ArrayList()

    /**
     * List of Item positions. May contain intersection conflicts
     */
    val rules: MutableList<PositionRule> = ArrayList()

    /**
     * Called when more than one rule gives an item for a position. See: [collectPositions] for more details
     */
    abstract fun resolveConflict(
            position: Int,
            tempTypePositions: MutableList<Position>,
            listingTypePosition: List<Position>,
    )

    /**
     * this method generates a list of positions from the rules
     * and merges the items of all rules into one list
     * [offset] - from what item to start counting
     * [length] - required list length
     */
    fun collectPositions(offset: Int, length: Int): List<Position> {
        val items = ArrayList<Position>()
        val end = length + offset
        // The range is inclusive, so length + 1 items are produced: offset 0 and length 200 give
        // positions 0..200.
        for (i in offset..end) {
            // get items specified in rules
            val types = ArrayList<Position>()
            // Rules are queried in list order, so the conflict resolver sees candidate items in
            // the order the rules were added.
            for (rule in rules) {
                rule.itemAt(i)?.let(types::add) // если у нас не пустой
            }

            // handle conflict problem, if more than 1 item type at a given position
            if (types.size > 1) {
                // On a conflict nothing is appended here; the resolver must add exactly one item
                // to keep list indices aligned with positions.
                resolveConflict(i, items, types)
            } else if (types.size == 1) {
                items += types[0]
            } else {
                // A position no rule claims still gets a placeholder, so every index in the result
                // maps to its position.
                items += Position.EmptyItem
            }
        }
        return items
    }

    /**
     * Adds batches of 200 items to the list if needed and returns one by the first argument index
     */
    fun getPosition(position: Int): Position {
        // Batches are generated until the list is long enough to contain the requested position.
        while (position >= items.size) {
            // the list is not long enough, so generate more items
            items.addAll(collectPositions(offset = items.size, length = ITEMS_GENERATED_FROM_CELL_POSITION))
        }
        return items[position]
    }

    /**
     * Each generated batch covers this many positions plus one, because the collection range
     * includes its end.
     */
    companion object {
        /**
         * The list length that we want our algorithm to generate
         */
        const val ITEMS_GENERATED_FROM_CELL_POSITION = 200
    }
}
