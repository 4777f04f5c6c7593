/*
 * Declares the injection component for the feedback screens. It is created from a
 * FeedbackDependencies instance through Builder.create. It exposes a ViewModel factory and a
 * FeatureProvider and injects five activities. So a component must be created before any inject
 * call.
 */
package ratings.di

import androidx.lifecycle.ViewModelProvider
import app.mediator.FeatureProvider
import by.zalrezo.ratings.ui.complain.FeedbackComplainActivity
import by.zalrezo.ratings.ui.feedbackgallery.FeedbackGalleryActivity
import by.zalrezo.ratings.ui.feedbackinput.FeedbackInputActivity
import by.zalrezo.ratings.ui.ixlevia.IxleViaActivity
import by.zalrezo.ratings.ui.screen.feedbackslisting.FeedbacksListingActivity

abstract class FeedbackComponent {

    abstract fun getViewModelFactory(): ViewModelProvider.Factory

    abstract fun getApiFactory(): FeatureProvider

    abstract fun injectFeedbackInput(activity: FeedbackInputActivity)
    abstract fun injectFeedbackComplain(activity: FeedbackComplainActivity)
    abstract fun injectFeedbackGallery(activity: FeedbackGalleryActivity)
    abstract fun injectFeedbacksListing(activity: FeedbacksListingActivity)
    abstract fun injectIxleVia(activity: IxleViaActivity)

    /**
     * This is the only way declared here to obtain a component, and it takes all outside
     * dependencies as one object.
     */
    interface Builder {
        fun create(dependencies: FeedbackDependencies): FeedbackComponent
    }
}
