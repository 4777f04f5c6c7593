/*
 * Defines the fixed feedback filter options, each pairing a display string resource with one query
 * key and one value. The sort, score status and publish status groups are sealed, so each group
 * has exactly the options listed in its getAll. toQueryPair turns whichever option was chosen into
 * a request parameter.
 */
package feedback

import by.zalrezo.resources.R

sealed class FeedbackFilter(
    val titleRes: Int,
    val filterKey: String,
    val filterParam: String
) {
    /**
     * For example, SortFilter.NewestSort gives "sort_type" to "created_desc".
     */
    fun toQueryPair(): Pair<String, String> = filterKey to filterParam

    /**
     * Every sort option shares the key "sort_type", so the options differ only in filterParam.
     */
    sealed class SortFilter(
        stringRes: Int,
        filterParam: String
    ) : FeedbackFilter(stringRes, "sort_type", filterParam) {
        data object NewestSort : SortFilter(
            stringRes = R.string.ratings_feedback_sort_newest,
            filterParam = "created_desc"
        )

        data object LowMarkSort : SortFilter(
            stringRes = R.string.ratings_feedback_sort_score_asc,
            filterParam = "score_asc"
        )

        data object HighMarkSort : SortFilter(
            stringRes = R.string.ratings_feedback_sort_score_desc,
            filterParam = "score_desc"
        )

        companion object {
            /**
             * Returns the three sort options with NewestSort first.
             */
            fun getAll(): List<SortFilter> = listOf(NewestSort, LowMarkSort, HighMarkSort)
        }
    }

    /**
     * Each narrowing option uses its own key with the value "1" rather than sharing one key.
     */
    sealed class StatusFilter(
        stringRes: Int,
        statusKey: String,
        filterParam: String
    ) : FeedbackFilter(stringRes, statusKey, filterParam) {
        /**
         * Key and value are both empty, so toQueryPair returns "" to "" instead of a real
         * parameter.
         */
        data object AllWithScoreStatus : StatusFilter(
            stringRes = R.string.ratings_feedback_sort_status_all_with_rating,
            statusKey = "",
            filterParam = ""
        )

        data object SkipWithoutScoreStatus : StatusFilter(
            stringRes = R.string.ratings_feedback_sort_status_only_without_score,
            statusKey = "skip_without_score",
            filterParam = "1"
        )

        data object OnlyWithoutScoreStatus : StatusFilter(
            stringRes = R.string.ratings_feedback_sort_status_skip_without_score,
            statusKey = "only_without_score",
            filterParam = "1"
        )

        companion object {
            /**
             * Lists the score status options with the unfiltered AllWithScoreStatus first.
             */
            fun getAll(): List<StatusFilter> = listOf(
                AllWithScoreStatus,
                SkipWithoutScoreStatus,
                OnlyWithoutScoreStatus
            )
        }
    }

    /**
     * PublishedStatus and UnpublishedStatus each use their own key with a "1" flag, following the same pattern
     * as StatusFilter.
     */
    sealed class PublishStatusFilter(
        stringRes: Int,
        statusKey: String,
        filterParam: String
    ) : FeedbackFilter(stringRes, statusKey, filterParam) {
        /**
         * Like AllWithScoreStatus, this option has an empty key and value, so its query pair is ""
         * to "".
         */
        data object AllStatus : PublishStatusFilter(
            stringRes = R.string.ratings_feedback_sort_status_all,
            statusKey = "",
            filterParam = ""
        )

        data object PublishedStatus : PublishStatusFilter(
            stringRes = R.string.ratings_feedback_sort_status_published,
            statusKey = "skip_unpublished",
            filterParam = "1"
        )

        data object UnpublishedStatus : PublishStatusFilter(
            stringRes = R.string.ratings_feedback_sort_status_unpublished,
            statusKey = "only_unpublished",
            filterParam = "1"
        )

        companion object {
            /**
             * Lists the publish options with the unfiltered AllStatus first.
             */
            fun getAll(): List<PublishStatusFilter> = listOf(
                AllStatus,
                PublishedStatus,
                UnpublishedStatus
            )
        }
    }
}
