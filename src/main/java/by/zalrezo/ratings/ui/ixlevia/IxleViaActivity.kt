/*
 * Hosts the Compose screen where a buyer is picked for one ad, started through an intent from
 * newIntent that carries the ad id and a review flag. injectDependencies builds a ratings
 * component and fills the injected fields. onCreate then sets edge-to-edge content. The screen
 * gets a lambda that turns the injected assisted factory, plus the lazily read intent extras, into
 * a ViewModelProvider.Factory.
 */
package by.zalrezo.ratings.ui.ixlevia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import analytics.AnalyticsTracker
import app.di4.activityDependencies
import app.theme2.PrimaryBase
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import ratings.di.RatingsComponentFactory
import ratings.di.FeedbackDependencies as RatingsDependencies
import by.zalrezo.ratings.ui.ixlevia.compose.IxleViaScreen
import javax.inject.Inject

class IxleViaActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: IxleViaViewModel.AssistedFactory
    
    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Lazy, so the intent is read on first use, after the activity is attached and its intent is
     * set, and is then kept for the activity's lifetime.
     */
    private val adId by lazy { adIdOf(this) }
    private val requestReview by lazy { requestReviewOf(this) }

    override fun injectDependencies() {
        super.injectDependencies()
        // Looks up RatingsDependencies in the activity's dependency map. The cast throws if that
        // entry is absent.
        RatingsComponentFactory
            .factory()
            .create(activityDependencies()[RatingsDependencies::class.java] as RatingsDependencies)
            .injectIxleVia(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The status bar takes the PrimaryBase colour, and only the status bar insets are passed
        // to the content.
        setEdgeToEdgeContent(
            statusBarColor = PrimaryBase,
            windowInsets = { WindowInsets.statusBars }
        ) {
            IxleViaScreen(
                viewModelFactory = {
                    IxleViaViewModel.provideFactory(
                        viewModelFactory,
                        adId,
                        requestReview
                    )
                },
                requestReview = requestReview,
            )
        }
    }

    companion object IntentFactory {
        private const val EXTRA_AD_ID = "ad_id"
        private const val EXTRA_REQUEST_REVIEW = "request_review"

        /**
         * The extra keys here must match the ones read back by adIdOf and requestReviewOf.
         */
        fun newIntent(
            context: Context,
            adId: Long,
            requestReview: Boolean
        ): Intent =
            Intent(context, IxleViaActivity::class.java).apply {
                putExtra(EXTRA_AD_ID, adId)
                putExtra(EXTRA_REQUEST_REVIEW, requestReview)
            }

        /**
         * Throws IllegalStateException when the intent carries no extras bundle.
         */
        private fun adIdOf(activity: IxleViaActivity): Long =
            activity.intent.extras
                ?.getLong(EXTRA_AD_ID)
                ?: error("AdId must be not null when start NewIxleViaActivity")

        private fun requestReviewOf(activity: IxleViaActivity): Boolean =
            activity.intent.extras
                ?.getBoolean(EXTRA_REQUEST_REVIEW)
                ?: error("request_review must be not null when start NewIxleViaActivity")
    }

}
