/*
 * Hosts a Compose screen listing feedback for one user, optionally narrowed to one ad, with a
 * source tag for analytics. The companion factories write the intent extras, which the lazy
 * properties read back and hand to the view model's init. The view model's one-shot events drive
 * navigation, and a complaint finished with RESULT_OK sends a Refresh action back to it. The view
 * model is built through the injected factory, so injection must be done before its first access.
 */
package by.zalrezo.ratings.ui.feedbacklisting

import analytics.RatingsAnalytics.FeedbackSource
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.ratings.ui.complain.FeedbackComplainActivity
import data.FeedbackListingAction
import data.FeedbackListingEvent
import dependencies.DependencyLocator
import di.RatingsComponents
import di.RatingsDependencies
import extensions.getLongOrNull
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import by.zalrezo.re.mediator.Mediator
import screens.ListingScreen
import theme.ComposeTheme

class FeedbackListingActivity : BaseActivity() {

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val userId: Long by lazy {
        // Bundle.getLong returns 0 for a missing key, so this throws only when the intent has no
        // extras at all.
        intent.extras?.getLong(KEY_USER_ID)
            ?: throw IllegalStateException("UserId must be not null when start FeedbackListingActivity")
    }

    private val adId by lazy {
        intent.extras?.getLongOrNull(KEY_AD_ID)
    }

    private val source: FeedbackSource by lazy {
        // An absent extra becomes "" via orEmpty, and valueOf("") throws, so both a missing and an
        // unknown name end up as UNDEFINED.
        try {
            FeedbackSource.valueOf(intent.extras?.getString(KEY_SOURCE).orEmpty())
        } catch (e: Exception) {
            FeedbackSource.UNDEFINED
        }
    }

    private val viewModel: FeedbackListingVM by viewModels { viewModelFactory }

    /**
     * Registered in a property initializer so the launcher exists before the activity is started,
     * which the result API requires.
     */
    private val complainLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // Other result codes, such as a cancelled complaint, leave the listing unchanged.
                Activity.RESULT_OK -> {
                    viewModel.onAction(FeedbackListingAction.Refresh)
                }
            }
        }

    private fun setUpViewModel() {
        viewModel.init(userId, adId, source)
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; each
        // event is handled once, not replayed like state.
        viewModel.events.onEach {
            when (it) {
                is FeedbackListingEvent.Complain -> {
                    complainLauncher.launch(FeedbackComplainActivity.createIntent(this, userId, it.adId))
                }
                is FeedbackListingEvent.Navigate -> {
                    startActivity(mediator.navigator().intentFor(this, it.destination))
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeTheme {
                val listingState by viewModel.listingState.collectAsStateWithLifecycle()
                ListingScreen(listingState, onClose = { finish() }, onAction = viewModel::onAction)
            }
        }
        setUpViewModel()
    }

    override fun onInject() {
        super.onInject()
        RatingsComponents.factory()
            .create(DependencyLocator.dependencies(this)[RatingsDependencies::class.java] as RatingsDependencies)
            .inject(this)
    }

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_AD_ID = "ad_id"
        private const val KEY_SOURCE = "source"

        fun createBaseIntent(context: Context, userId: Long, source: FeedbackSource): Intent {
            return Intent(context, FeedbackListingActivity::class.java).apply {
                putExtra(KEY_USER_ID, userId)
                // Stored as a string and parsed back with valueOf, so a toString that differs from
                // the enum name would be read as UNDEFINED.
                putExtra(KEY_SOURCE, source.toString())
            }
        }

        /**
         * Without this variant adId reads as null, which the view model receives as no ad filter.
         */
        fun createIntent(context: Context, userId: Long, adId: Long, source: FeedbackSource): Intent {
            return createBaseIntent(context, userId, source).apply {
                putExtra(KEY_AD_ID, adId)
            }
        }
    }
}
