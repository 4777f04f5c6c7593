/*
 * Shows the complaint form for one ad. It reads the ad id, ad link and booking flag from the
 * launch intent that createIntent builds, and fills its two @Inject fields through a Dagger
 * component. In onCreate it starts the view model's limit check and draws the view model's state
 * with a Compose screen. Every user action from the screen returns through onAction, which either
 * calls the view model, opens the reason picker or a web page, or closes the activity. The
 * viewModels delegate reads viewModelFactory lazily, so injection must be done before the first
 * access in onCreate.
 */
package by.zalrezo.complaint.ui.complaint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.AnalyticsTracker
import app.di4.activityDependencies
import by.zalrezo.complaint.ui.complaint.compose.ComplainScreen
import by.zalrezo.complaint.ui.reasons.ReasonActivity
import by.zalrezo.compose.ui.theme.widgets.setComposeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import complaint.ui.ComplaintEvent as ComplainAction
import events.LimiterDialogCancelEvent
import events.LimiterDialogHelpEvent
import app.complaint.ComplaintDependencies
import cookies.DaggerComplaintComponent
import javax.inject.Inject

class ComplainActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tracker: AnalyticsTracker

    private val viewModel by viewModels<ComplainVM> { viewModelFactory }

    /**
     * Fails with IllegalArgumentException on first access when the extra is absent. The
     * containsKey check matters because getLongExtra would otherwise quietly return the -1
     * default.
     */
    private val adId by lazy {
        val extras = intent.extras
        require(extras != null && extras.containsKey(EXTRA_AD_ID)) {
            "Ad link must be setted when start Complaint Activity"
        }
        intent.getLongExtra(EXTRA_AD_ID, -1L)
    }

    /**
     * Holds the ad link extra. It is read only when the user sends the complaint, so a missing
     * link fails at send time rather than at startup.
     */
    private val instanceId by lazy {
        requireNotNull(intent.getStringExtra(EXTRA_AD_LINK)) {
            "Ad link must be setted when start Complaint Activity"
        }
    }

    /**
     * When the flag is missing it defaults to false, which selects the non-booking flow.
     */
    private val isBooking by lazy {
        intent.getBooleanExtra(EXTRA_IS_BOOKING, false)
    }

    /**
     * The launcher is created during construction, as the activity-result API requires. When
     * parseResult yields null, the result is dropped and the current reason stays.
     */
    private val reasonLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val reason = ReasonActivity.parseResult(it.data) ?: return@registerForActivityResult
        viewModel.onReasonSelected(reason)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The component built here injects both viewModelFactory and tracker into this activity.
        val dependencies = activityDependencies()[ComplaintDependencies::class.java] as ComplaintDependencies
        DaggerComplaintComponent.factory()
            .create(dependencies)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so a recreated activity checks the limits again for the
        // same view model.
        viewModel.init(adId, isBooking)
        setComposeContent {
            // Collection pauses while the activity is below STARTED.
            val state by viewModel.state.collectAsStateWithLifecycle()
            by.zalrezo.complaint.ui.complaint.compose.ComplainScreen(state, this::onAction)
        }
    }

    private fun onAction(state: ComplainAction) {
        when (state) {
            is ComplainAction.OnDescriptionChanged -> viewModel.onDescriptionChanged(state.description)
            is ComplainAction.OnNameChanged -> viewModel.onNameChanged(state.name)
            is ComplainAction.OnSelectComplainReason -> reasonLauncher.launch(
                ReasonActivity.createIntent(this, state.selected)
            )
            is ComplainAction.OnUrlClick -> startActivity(WebViewActivity.createIntent(this, state.url))
            is ComplainAction.OnSuccessDialogUrlClick -> {
                // The activity finishes right after opening the page, so Back from the web view
                // does not return to the completed form.
                startActivity(WebViewActivity.createIntent(this, state.url))
                finish()
            }
            // Retry repeats the same limit check that startup runs.
            ComplainAction.Retry -> viewModel.init(adId, isBooking)
            // The view model checks the reason itself before anything is sent.
            ComplainAction.SendComplain -> viewModel.sendComplain(adId, instanceId)
            ComplainAction.HideSnackBar -> viewModel.resetState()
            ComplainAction.OnBackClick -> onBackPressed()
            ComplainAction.OnClearComplainReason -> viewModel.clearReason()
            // Both limiter dialog choices are tracked and then close the activity. The help choice
            // first opens a fixed help page.
            ComplainAction.OnLimiterDialogCancelClick -> {
                tracker.track(LimiterDialogCancelEvent())
                finish()
            }
            ComplainAction.OnLimiterDialogHelpClick -> {
                tracker.track(LimiterDialogHelpEvent())
                startActivity(
                    WebViewActivity.createIntent(
                        this,
                        "https://helpcenter.example/knowledge_base/item/275702"
                    )
                )
                finish()
            }
            ComplainAction.OnSuccessDialogCancel -> finish()
        }
    }

    companion object {
        private const val EXTRA_AD_ID = "ad_id"
        private const val EXTRA_AD_LINK = "ad_link"
        private const val EXTRA_IS_BOOKING = "is_booking"

        fun createIntent(context: Context, adLink: String, adId: Long, isBooking: Boolean): Intent =
            Intent(context, ComplainActivity::class.java).apply {
                putExtra(EXTRA_AD_LINK, adLink)
                putExtra(EXTRA_AD_ID, adId)
                putExtra(EXTRA_IS_BOOKING, isBooking)
            }
    }
}
