/*
 * Loads pages of feedback for a ratings screen and writes the merged result into a shared store
 * whose item flow the screen observes. getMyFeedbackItems switches to the IO dispatcher and picks
 * either the ad/account listing path or the received/requested reviews path. Each path resets the
 * store on the first page, fetches one page from the repository, has a mapper merge it with the
 * current item snapshot and replaces the store's list. Ad photos arrive with the first page and
 * later through loadMorePhotos, while reply and deleteReply patch a single feedback in the store
 * once the server call succeeds.
 */
package by.zalrezo.ratings.ui.screen.feedbackslisting.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.feedbacks.data.FeedbackPhotosRepository
import by.zalrezo.feedbacks.data.FeedbacksRepository
import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import by.zalrezo.mediator.api.RatingsFeatureApi
import feedback.FeedbacksListingFilterData
import feedback.FeedbacksListingState
import feedback.FeedbacksListingTab
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import feedbacks.mapping.FeedbackReplyFormatter
import feedbacks.mapping.FeedbacksListingMapper
import feedbacks.mapping.FeedbacksTabListingMapper

class FeedbacksListingScreenInteractor(
    private val feedbacksListingScreenItemsStore: FeedbacksListingStore,
    private val repository: FeedbacksRepository,
    private val feedbacksMyReviewsListingItemsFormatter: FeedbacksTabListingMapper,
    private val listingItemsFormatter: FeedbacksListingMapper,
    private val mapper: FeedbackReplyFormatter,
    private val feedbackPhotosRepository: FeedbackPhotosRepository,
    private val dispatchersProvider: DispatcherProvider,
) {

    companion object {
        /**
         * Serves both as the request limit and as the threshold that decides whether another page
         * may exist, so changing it changes both.
         */
        private const val ITEMS_PER_PAGE = 20
    }

    /**
     * Mappers read its current value as the base list that each new page is merged into, and the
     * store's replaceItems then swaps in the whole list.
     */
    val items: StateFlow<List<FeedbacksListingState>> = feedbacksListingScreenItemsStore.items

    fun getItemsCount(): Int {
        return feedbacksListingScreenItemsStore.feedbackCount
    }

    suspend fun getMyFeedbackItems(
        tab: FeedbacksListingTab,
        widgetType: RatingsFeatureApi.RatingsTab,
        userId: String,
        adId: Long?,
        offset: Int,
        filter: FeedbacksListingFilterData,
    ): Result<Boolean> = withContext(dispatchersProvider.io) {
        // ReviewDirection widgets go to the received/requested reviews path, which ignores userId
        // and adId; ListingTab widgets ignore the tab argument.
        return@withContext when (widgetType) {
            is RatingsFeatureApi.RatingsTab.ReviewDirection -> getMyReviewsFeedbackItems(tab, offset, filter)
            is RatingsFeatureApi.RatingsTab.ListingTab -> getListingFeedbackItems(userId, adId, offset, filter)
        }
    }

    private suspend fun getListingFeedbackItems(
        userId: String,
        adId: Long?,
        offset: Int,
        filter: FeedbacksListingFilterData,
    ): Result<Boolean> {
        when {
            // On a first-page reload the store is cleared, whatever the number of items shown.
            offset == 0 -> feedbacksListingScreenItemsStore.clear()
            else -> feedbacksListingScreenItemsStore.hideLoadMoreIndicator()
        }

        // Ad photos are only loaded together with the first page
        val photos = coroutineScope {
            // coroutineScope returns only after this child finishes, so the photo request
            // completes before the feedback request below starts and the later await returns at
            // once. With offset 20 the value is null, and the mapper gets no photos.
            async {
                when {
                    adId == null || offset > 0 -> null

                    else -> feedbackPhotosRepository.getPhotosByAdIdNew(adId, offset, 15)
                }
            }
        }

        // A null adId lists the account's feedbacks by userId, and otherwise the feedbacks
        // received for that ad are listed; both use the score filters.
        val result = when (adId) {
            null -> repository.getListingFeedbacks(
                accountId = userId,
                offset = offset,
                limit = ITEMS_PER_PAGE,
                filters = filter.filterScoreParams
            )
            else -> repository.getReceivedFeedbacksByAdId(
                adId = adId,
                offset = offset,
                limit = ITEMS_PER_PAGE,
                filters = filter.filterScoreParams
            )
        }

        // The returned Boolean is true only for a full page: 20 feedbacks give true, 12 give
        // false. Exceptions thrown by the mapper or the store become a failed Result instead of
        // escaping.
        return result.mapCatching { response ->
            val photosResponse = photos.await()
            val updatedItems = listingItemsFormatter.buildItems(response, photosResponse, items.value, filter)
            feedbacksListingScreenItemsStore.replaceItems(updatedItems)

            // A full page means there may be more items to load
            return@mapCatching response.feedbacks.size >= ITEMS_PER_PAGE
        }.onFailure {
            it.printStackTrace()
            // Shows the load-more indicator that was hidden before the request, and also shows it
            // after a first-page failure, where the store was cleared instead.
            feedbacksListingScreenItemsStore.showLoadMoreIndicator()
        }
    }

    private suspend fun getMyReviewsFeedbackItems(
        tab: FeedbacksListingTab,
        offset: Int,
        filter: FeedbacksListingFilterData,
    ): Result<Boolean> {
        // As in the ad listing, the first page here always clears the store and keeps no earlier
        // items.
        if (offset == 0) {
            feedbacksListingScreenItemsStore.clear()
        } else {
            feedbacksListingScreenItemsStore.hideLoadMoreIndicator()
        }

        val result = when (tab) {
            // Only Received uses score filters; every other tab requests feedbacks filtered by
            // status.
            FeedbacksListingTab.Received -> repository.getReceivedFeedbacks(
                offset = offset,
                limit = ITEMS_PER_PAGE,
                filters = filter.filterScoreParams
            )
            else -> repository.getRequestedFeedbacks(
                offset = offset,
                limit = ITEMS_PER_PAGE,
                filters = filter.filterStatusParams
            )
        }

        return result.mapCatching { response ->
            val count = feedbacksMyReviewsListingItemsFormatter.buildItems(response, items.value, tab, filter)
            feedbacksListingScreenItemsStore.replaceItems(count)

            return@mapCatching response.feedbacks.size >= ITEMS_PER_PAGE
        }.onFailure { feedbacksListingScreenItemsStore.showLoadMoreIndicator() }
    }

    suspend fun loadMorePhotos(adId: Long?) = withContext(dispatchersProvider.io) {
        // Returns without change when there is no ad, no photo rating card in the list, or the
        // repository yields null.
        if (adId == null) return@withContext

        val rating = items.value
            .filterIsInstance<FeedbacksListingState.RatingsCardWithPhotos>()
            .firstOrNull()
            ?: return@withContext

        // The next photo request starts after the photos already held: with 15 full photos the
        // offset is 15.
        val offset = rating.photos.fullPhotos.size
        val response = feedbackPhotosRepository.getPhotosByAdIdNew(adId, offset, 15) ?: return@withContext

        val updatedState = listingItemsFormatter.updateRatingWithPhotos(response, rating, items.value)
        feedbacksListingScreenItemsStore.replaceItems(updatedState)
    }

    suspend fun reply(
        feedbackId: String,
        text: String,
        isSeller: Boolean,
        parentSegmentType: FeedbackSegmentType?,
    ): Result<Unit> = withContext(dispatchersProvider.io) {
        // A failed reply request skips both the formatter and the store update, so the store
        // changes only when the server accepts the reply.
        val reply = repository.replyFeedback(feedbackId, text)
            .mapCatching { mapper.createReply(it, text, isSeller, parentSegmentType) }

        return@withContext reply.mapCatching { feedbacksListingScreenItemsStore.updateFeedbackReply(feedbackId, it) }
    }

    suspend fun deleteReply(feedbackId: String, replyId: String): Result<Unit> =
        withContext(dispatchersProvider.io) {
            // The server deletes by replyId, while the store removes the reply from the feedback
            // identified by feedbackId.
            val reply = repository.deleteFeedback(replyId)

            return@withContext reply.mapCatching { feedbacksListingScreenItemsStore.removeFeedbackReply(feedbackId) }
        }

}
