/*
 * Hosts the feedback complaint screen in Compose for one user and feedback ID, both passed as
 * intent extras. After dependency injection provides the ViewModel factory, onCreate draws the
 * state collected from the ViewModel. It then initializes the ViewModel with the IDs and watches
 * its one-off effects. Each effect ends the activity, either after opening a web view or after
 * setting a success result.
 */
package by.zalrezo.ratings.ui.complain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.ratings.ui.complain.compose.FeedbackComplainScreen
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import feedback.complain.ScreenEffect
import app.di4.activityDependencies
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ratings.di.RatingsComponentFactory
import ratings.di.FeedbackDependencies as RatingsDependencies

class FeedbackComplainActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys here must match the ones the lazy properties read; a missing extra only
         * fails later, when the screen is set up.
         */
        fun newIntent(context: Context, userId: String, feedbackId: String): Intent {
            val newIntent = Intent(context, FeedbackComplainActivity::class.java)
            newIntent.putExtra("feedback_id", feedbackId)
            newIntent.putExtra("user_id", userId)
            return newIntent
        }
    }

    /**
     * The factory is resolved lazily, so viewModel must not be touched before injectDependencies
     * has set viewModelFactory.
     */
    private val viewModel: FeedbackComplainVM by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The first read throws IllegalStateException if the extra is absent, which happens during
     * onCreate through setUpViewModel.
     */
    private val feedbackId: String by lazy {
        checkNotNull(intent.extras?.getString("feedback_id")) {
            "FeedbackId must be not null when start FeedbackComplainActivity"
        }
    }
    private val userId: String by lazy {
        checkNotNull(intent.extras?.getString("user_id")) {
            "UserId must be not null when start FeedbackComplainActivity"
        }
    }

    override fun injectDependencies() {
        super.injectDependencies()
        RatingsComponentFactory.factory()
            .create(activityDependencies()[RatingsDependencies::class.java] as RatingsDependencies)
            .injectFeedbackComplain(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // State collection stops while the lifecycle is below STARTED, so the screen recomposes
        // only while visible.
        setEdgeToEdgeContent {
            val state by viewModel.state.collectAsStateWithLifecycle()
            FeedbackComplainScreen(
                state = state,
                onBackPressed = { finish() },
                onAction = viewModel::onAction
            )
        }
        setUpViewModel()
    }

    private fun setUpViewModel() {
        // Runs on every onCreate, including after recreation, with the same IDs read from the
        // intent.
        viewModel.initialize(userId = userId, feedbackId = feedbackId)
        // Effects are collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        viewModel.screenEffects
            .onEach {
                when (it) {
                    is ScreenEffect.OpenWebView -> {
                        // The web view is started first, then this activity finishes, so back
                        // navigation does not return here.
                        startActivity(WebViewActivity.createIntent(this, it.url))
                        finish()
                    }
                    ScreenEffect.Finish -> {
                        finish()
                    }
                    ScreenEffect.FinishWithSuccess -> {
                        // The result is set before finish so the caller receives RESULT_OK; the
                        // other paths leave the result unset.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }.launchIn(lifecycleScope)
    }
}
