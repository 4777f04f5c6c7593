/*
 * Runs the complaint-reason picker as its own activity and hands one ComplaintReason back to the
 * caller. The caller builds the launch intent with createIntent, which passes the current reason
 * by its name, and reads the answer with parseResult. onCreate pre-selects that name in the view
 * model, renders ReasonsScreen from its state and forwards screen actions and back presses to it.
 * Its events either return RESULT_OK with the reason's name or finish with no result.
 */
package by.zalrezo.complaint.ui.reasons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import by.zalrezo.complaint.ui.reasons.data.ComplaintReason
import by.zalrezo.compose.ui.theme.widgets.setComposeContent
import by.zalrezo.core.android.activity.BaseActivity
import cookies.DaggerComplaintComponent
import app.complaint.ComplaintDependencies
import app.di4.activityDependencies
import javax.inject.Inject
import complaint.reasons.ReasonsEffect as ReasonsAction
import complaint.reasons.ReasonsEvent
import app.complaint.reasons.ReasonsScreen

class ReasonActivity : BaseActivity() {

    companion object {

        private const val KEY_RESULT = "KEY_RESULT"
        private const val KEY_REASON = "KEY_REASON"

        fun createIntent(context: Context, selectedReason: ComplaintReason?) = Intent(context, ReasonActivity::class.java).apply {
            putExtra(KEY_REASON, selectedReason?.toString())
        }

        /**
         * Returns null when data is null, when the extra is missing, or when the string is not a
         * ComplaintReason name. In that last case valueOf throws, and runCatching turns the throw
         * into null.
         */
        fun parseResult(data: Intent?): ComplaintReason? = runCatching {
            data?.getStringExtra(KEY_RESULT)?.let {
                ComplaintReason.valueOf(it)
            }
        }.getOrNull()
    }

    /**
     * viewModelFactory is a lateinit field that the viewModels delegate reads on first access. It
     * must therefore be injected before onCreate first touches viewModel.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        DaggerComplaintComponent.factory()
            .create(activityDependencies()[ComplaintDependencies::class.java] as ComplaintDependencies)
            .inject(this)
    }

    val reasonExtra by lazy { intent.extras?.getString(KEY_REASON) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ReasonVM by viewModels { viewModelFactory }

    private fun setResultAndFinish(reason: ComplaintReason) {
        val resultIntent = Intent()
        resultIntent.putExtra(KEY_RESULT, reason.toString())
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun onAction(publicEffect: ReasonsAction) {
        when (publicEffect) {
            is ReasonsAction.OnItemSelect -> { viewModel.onReasonSelected(publicEffect.item) }
            is ReasonsAction.Finish -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.selectReasonByName(reasonExtra)

        setComposeContent {
            val uiState by viewModel.state.collectAsStateWithLifecycle()
            // events starts at null, so the first effect run does nothing. Only a new, unequal
            // event value restarts the LaunchedEffect below.
            val reasonState by viewModel.events.collectAsStateWithLifecycle(initialValue = null)
            LaunchedEffect(reasonState) {
                // Hands the chosen reason back to the caller
                val event = reasonState
                if (event is ReasonsEvent.Select) {
                    setResultAndFinish(event.reason)
                } else if (event is ReasonsEvent.Finish) {
                    finish()
                }
            }

            BackHandler { viewModel.onBackPressed() }
            ReasonsScreen(uiState, ::onAction)
        }
    }
}
