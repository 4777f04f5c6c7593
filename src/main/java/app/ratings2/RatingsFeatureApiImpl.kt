/*
 * Implements the ratings feature API for other modules. Each override except showRatings delegates
 * to a creation helper on one of the ratings activities. The listing entries differ in the tab
 * type, source and optional ad id they pass, and the feedback input entries differ in
 * FeedbackInputMode. showRatings instead renders FeedbacksListingWidget inline, after resolving a
 * ratings DI component from the context's dependencies.
 */
package app.ratings2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import by.zalrezo.mediator.api.RatingsFeatureApi
import by.zalrezo.ratings.ui.feedbackgallery.FeedbackGalleryActivity
import by.zalrezo.ratings.ui.feedbackinput.FeedbackInputActivity
import by.zalrezo.ratings.ui.ixlevia.IxleViaActivity
import by.zalrezo.ratings.ui.screen.feedbackslisting.FeedbacksListingActivity
import by.zalrezo.ratings.ui.screen.feedbackslisting.compose.FeedbacksListingWidget
import app.di4.contextDependencies
import io.MediatorState as ApiFactoryState
import viewmodel.HistoryViewModelFactoryState
import ratings.di.RatingsComponentFactory
import ratings.di.FeedbackDependencies as RatingsDependencies

class RatingsFeatureApiImpl : RatingsFeatureApi {
    /**
     * This is the only listing entry that uses createTabIntent with the caller's ReviewDirection
     * tab. The others pass ListingTab.
     */
    override fun feedbacksListingMyReviews(
        context: Context,
        source: RatingsFeatureApi.ListingSource,
        tab: RatingsFeatureApi.RatingsTab.ReviewDirection,
    ) = FeedbacksListingActivity.createTabIntent(context, source, tab)

    /**
     * Arguments are positional, so their order must match createIntent's parameter order.
     */
    override fun feedbackListingForAd(
        context: Context,
        userId: String,
        adId: Long,
        source: RatingsFeatureApi.ListingSource,
        isServices: Boolean,
    ) = FeedbacksListingActivity.createIntent(
        context,
        userId,
        RatingsFeatureApi.RatingsTab.ListingTab,
        source,
        adId,
        isServices,
    )

    /**
     * Opens the input screen in REGULAR mode, keyed only by feedbackId.
     */
    override fun feedbackDetails(context: Context, feedbackId: String) = FeedbackInputActivity.createIntent(
        context = context,
        feedbackInputMode = FeedbackInputMode.REGULAR,
        feedbackId = feedbackId,
    )

    @Composable
    override fun showRatings(
        userId: String,
        adId: Long?,
        source: RatingsFeatureApi.ListingSource,
        isServices: Boolean,
        userName: String?,
    ) {
        // Both factories come from the same component, so the widget's view models and API factory
        // share one dependency graph.
        val (viewModelFactoryState, apiFactoryState) = getViewModelFactoryAndMediator()
        // The title is hidden and the tab is fixed to ListingTab. A null adId or userName is
        // forwarded unchanged.
        FeedbacksListingWidget(
            viewModelFactoryState,
            apiFactoryState,
            showTitle = false,
            RatingsFeatureApi.RatingsTab.ListingTab,
            userId,
            adId,
            source,
            userName,
            services = isServices,
        )
    }

    override fun gallery(
        context: Context,
        images: List<String>,
        selected: Int,
        source: RatingsFeatureApi.FeedbackGallerySource,
    ) = FeedbackGalleryActivity.createIntent(context, images, selected, source)

    /**
     * adFeedbacks and adRatings open the same IxleViaActivity and differ only in the boolean
     * flag, true here.
     */
    override fun adFeedbacks(context: Context, adId: Long) =
        IxleViaActivity.newIntent(context, adId, true)

    /**
     * Uses SEND_FIRST mode with ad, user and conversation ids, while feedbackDetails uses REGULAR
     * with a feedback id.
     */
    override fun conversationFeedback(context: Context, adId: Long, userId: String, conversationId: String) = FeedbackInputActivity.createIntent(
        context = context,
        feedbackInputMode = FeedbackInputMode.SEND_FIRST,
        adId = adId,
        userId = userId,
        conversationId = conversationId,
    )

    /**
     * Opens the same activity as adFeedbacks, with the flag false.
     */
    override fun adRatings(context: Context, adId: Long) =
        IxleViaActivity.newIntent(context, adId, false)

    /**
     * Named arguments omit the adId and services flag that feedbackListingForAd supplies.
     */
    override fun userFeedbacks(
        context: Context,
        userId: String,
        source: RatingsFeatureApi.ListingSource,
    ) = FeedbacksListingActivity.createIntent(
        context = context,
        userId = userId,
        widgetType = RatingsFeatureApi.RatingsTab.ListingTab,
        source = source,
    )

    /**
     * This must run inside composition because it reads LocalContext.
     */
    @Composable
    fun getViewModelFactoryAndMediator(): Pair<HistoryViewModelFactoryState, ApiFactoryState> {
        val context = LocalContext.current
        // The entry stored under the RatingsDependencies class key is cast to that type and used
        // to create a new component on each call.
        val component = RatingsComponentFactory.factory()
            .create(context.contextDependencies()[RatingsDependencies::class.java] as RatingsDependencies)
        return HistoryViewModelFactoryState(component.getViewModelFactory()) to
                ApiFactoryState(component.getApiFactory())
    }
}
