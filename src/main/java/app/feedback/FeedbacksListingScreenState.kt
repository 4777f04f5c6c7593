/*
 * Describes the feedback listing screen as one immutable view state: selected tab, widget kind,
 * loaded items, active filter, and flags for pagination, photo pagination and reply progress.
 */
package app.feedback

import by.zalrezo.mediator.api.RatingsFeatureApi.RatingsTab
import feedback.FeedbacksListingFilterData
import feedback.FeedbacksListingState
import feedback.FeedbacksListingTab
import mvi.ViewState

/**
 * Every property has a default, so a no-argument instance can serve as the initial state.
 */
data class FeedbacksListingScreenState(
    val selectedTab: FeedbacksListingTab = FeedbacksListingTab.Received,
    val userId: String = "",
    val adId: Long? = null,
    val widgetType: RatingsTab = RatingsTab.ListingTab,
    val screenItems: List<FeedbacksListingState> = listOf(),
    val filter: FeedbacksListingFilterData = FeedbacksListingFilterData(),
    val canLoadMore: Boolean = false,
    val paginating: Boolean = false,
    val paginatingPhotos: Boolean = false,
    val replyProgress: Boolean = false,
    val isServices: Boolean = false,
) : ViewState()
