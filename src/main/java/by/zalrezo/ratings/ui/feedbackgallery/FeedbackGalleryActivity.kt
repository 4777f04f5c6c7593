/*
 * Opens a full-screen gallery of feedback photos and reports each viewed photo to analytics.
 * Callers build the launch intent with createIntent, which packs the images, the start index and
 * the source name into extras. The lazy properties read these back on first use inside the
 * composed screen, and injectDependencies supplies the tracker that the onSelect callback uses.
 */
package by.zalrezo.ratings.ui.feedbackgallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import analytics.AnalyticsTracker
import app.analytics9.AnalyticsData
import app.analytics9.getAnalyticsData
import app.di4.activityDependencies
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.RatingsFeatureApi.FeedbackGallerySource
import by.zalrezo.ratings.ui.feedbackgallery.compose.FeedbackGalleryScreen
import ratings.analytics.FeedbackPhotoViewedEvent
import ratings.di.RatingsComponentFactory
import ratings.di.FeedbackDependencies as RatingsDependencies
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class FeedbackGalleryActivity : BaseActivity() {

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Each lazy skips locking because it is read only on the main thread during composition; a
     * launch without the image list fails here with IllegalArgumentException.
     */
    private val images: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getStringArrayList(KEY_IMAGES)?.toList()
            ?: throw IllegalArgumentException("Images must be specified when start FeedbackGalleryActivity")
    }

    private val source: FeedbackGallerySource by lazy(LazyThreadSafetyMode.NONE) {
        // createIntent stores source.toString(), so valueOf succeeds only while that string equals
        // a constant name; otherwise it throws.
        val value = intent.extras?.getString(KEY_SOURCE) ?: ""
        FeedbackGallerySource.valueOf(value)
    }

    private val selectedIndex: Int by lazy(LazyThreadSafetyMode.NONE) {
        // Bundle.getInt gives 0 when the key is absent, so the gallery then starts at the first
        // image.
        intent.extras?.getInt(KEY_SELECTED) ?: 0
    }

    private val galleryArgs: AnalyticsData? by lazy(LazyThreadSafetyMode.NONE) { intent.getAnalyticsData() }

    override fun injectDependencies() {
        super.injectDependencies()
        // The ratings component takes its dependencies from the activity's dependency map and
        // fills the lateinit tracker, which must be set before the first onSelect callback.
        RatingsComponentFactory.factory()
            .create(activityDependencies()[RatingsDependencies::class.java] as RatingsDependencies)
            .injectFeedbackGallery(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeContent(
            windowInsets = { WindowInsets.systemBars }
        ) {
            FeedbackGalleryScreen(
                images = images,
                selectedIndex = selectedIndex,
                onBackClicked = { finish() },
                // Reports the 1-based position of the viewed photo
                onSelect = { tracker.track(FeedbackPhotoViewedEvent(it + 1, source, galleryArgs)) }
            )
        }
    }

    companion object {

        private const val KEY_IMAGES = "KEY_IMAGES"
        private const val KEY_SELECTED = "KEY_SELECTED"
        private const val KEY_SOURCE = "KEY_SOURCE"

        /**
         * The list is copied into an ArrayList because this extra requires that type.
         */
        fun createIntent(
            context: Context,
            images: List<String>,
            selected: Int,
            source: FeedbackGallerySource
        ): Intent = Intent(context, FeedbackGalleryActivity::class.java)
            .putStringArrayListExtra(KEY_IMAGES, ArrayList(images))
            .putExtra(KEY_SELECTED, selected)
            .putExtra(KEY_SOURCE, source.toString())
    }
}
