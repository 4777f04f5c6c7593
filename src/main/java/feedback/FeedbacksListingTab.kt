/*
 * Declares the two listing tabs, Received and Requested, each passing its title string resource to
 * TabItem.
 */
package feedback

import by.zalrezo.resources.R
import tg.TabItem

sealed class FeedbacksListingTab(titleRes: Int) : TabItem(titleRes) {

    object Received : FeedbacksListingTab(R.string.ratings_my_reviews_tab_received)

    object Requested : FeedbacksListingTab(R.string.ratings_my_reviews_tab_requested)


    companion object {
        /**
         * Returns both tabs in a fixed order, Received first and then Requested.
         */
        fun getTabs(): List<FeedbacksListingTab> = listOf(
            Received,
            Requested
        )
    }
}
