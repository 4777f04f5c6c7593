/*
 * Holds the sort, publish-status and score selections for the feedback list and turns them into
 * query-parameter maps.
 */
package feedback

data class FeedbacksListingFilterData(
    val filter: FeedbackFilter.SortFilter = FeedbackFilter.SortFilter.NewestSort,
    val statusFilter: FeedbackFilter.PublishStatusFilter = FeedbackFilter.PublishStatusFilter.AllStatus,
    val scoreFilter: FeedbackFilter.StatusFilter = FeedbackFilter.StatusFilter.AllWithScoreStatus
){
    /**
     * Each map holds the sort pair plus exactly one other filter pair.
     */
    val filterScoreParams get() = mapOf(filter.toQueryPair(), scoreFilter.toQueryPair())
    val filterStatusParams get() = mapOf(filter.toQueryPair(), statusFilter.toQueryPair())
}
