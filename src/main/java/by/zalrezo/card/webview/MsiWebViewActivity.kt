/*
 * Hosts a web page for one card flow and closes itself once polling reports an outcome. Dagger
 * injects the view model factory. onCreate then starts two collectors on the view model's state
 * flows and starts polling with the flow id taken from the intent. Authorization finishes with
 * RESULT_OK, while cancellation finishes without setting a result.
 */
package by.zalrezo.card.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.di4.activityDependencies

import app.card.di.DaggerCardComponent
import app.card.di.ZalrezoCardFeatureDependencies
import by.zalrezo.re.ui.widget.webview.WebViewActivity

import javax.inject.Inject

import kotlinx.coroutines.launch

class MsiWebViewActivity: WebViewActivity() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, so injection must have set viewModelProvider before
     * setUpViewModel runs; otherwise reading the lateinit field throws.
     */
    val viewModel: MsiWebViewModel by viewModels { viewModelProvider }

    /**
     * Read from the intent on every access; a missing extra makes checkNotNull throw
     * IllegalStateException, so the activity should be started with an intent from createIntent
     * below.
     */
    val cardFlowId: String
        get() = checkNotNull(intent.getStringExtra(KEY_CARD_FLOW_ID)) {
            "MsiWebViewActivity must be start with CardFlowId"
        }

    private fun setUpViewModel() {
        lifecycleScope.launch {
            viewModel.authorizedFlow.collect {
                // A state flow hands its initial false to each new collector, and this check
                // ignores it.
                if (it) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.cancelledFlow.collect {
                // Finishing here sets no result, so the caller gets the activity's default result
                // rather than RESULT_OK.
                if (it) {
                    finish()
                }
            }
        }
        viewModel.startPolling(cardFlowId)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        DaggerCardComponent.factory()
            .create(
                zalrezoCardFeatureDependencies = activityDependencies()[ZalrezoCardFeatureDependencies::class.java] as ZalrezoCardFeatureDependencies,
            )
            .injectWebView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewModel()
    }

    companion object {
        private const val KEY_CARD_FLOW_ID = "KEY_CARD_FLOW_ID"

        fun createIntent(context: Context, url: String, cardFlowId: String): Intent {
            // Reuses the base intent with Chrome and the toolbar turned off, then retargets it at
            // this class so the flow id extra is read here.
            val webViewIntent = createIntent(context = context, url = url, openInChrome = false, isShowToolbar = false)
            with(webViewIntent) {
                putExtra(KEY_CARD_FLOW_ID, cardFlowId)
                setClass(context, MsiWebViewActivity::class.java)
            }
            return webViewIntent
        }
    }
}
