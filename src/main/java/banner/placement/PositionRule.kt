package banner.placement

/**
 * Rules are added to a list and used together by [PositionListBuilder]
 */
abstract class PositionRule {
    /**
     * Item for a given position. Return null, if it should be empty
     */
    abstract fun itemAt(position: Int): Position?
}
