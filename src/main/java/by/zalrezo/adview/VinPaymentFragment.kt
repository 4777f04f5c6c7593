/*
 * Shows a VIN payment confirmation screen that waits for a consent checkbox before it lets the
 * user ask the view model for a report. In onCreate, Dagger injects the factory. onViewCreated
 * then collects the view model state to toggle progress, show linked consent text, report errors
 * and hand a report URL to the hosting activity. The Compose checkbox reaches back into bConfirm
 * to enable it. A confirm tap sends the VIN from the arguments to the view model.
 */
package by.zalrezo.adview

import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import adview.injection.AdViewDependencies
import adview.injection.DaggerAdViewComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import span.LinkSpan
import app.theme.tokens.ZalrezoTheme as AppTheme

class VinPaymentFragment : ViewBindingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val progress: ProgressBar by bindView(by.zalrezo.re.ui.R.id.progress)
    private val tvAcceptAutoCheck: TextView by bindView(R.id.tvAcceptAutoCheck)
    /**
     * Internal so CheckboxContent can switch this button on and off from outside the class.
     */
    internal val bConfirm: ProgressButton by bindView(R.id.bConfirmPayment)
    private val bPrevious: Button by bindView(R.id.bPrevious)
    private val cbAccept: ComposeView by bindView(R.id.cbAccept)

    /**
     * Only read from requestPayment, so a fragment built without newInstance fails with
     * IllegalStateException at the first confirm tap, not at creation. NONE skips locking because
     * the only read runs in a click listener on the main thread.
     */
    private val vinId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_VIN_ID) ?: error("vinId does not exists")
    }

    private val viewModel: VinVM by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated first touches viewModel, since the viewModels delegate
        // reads viewModelFactory when it creates the view model.
        DaggerAdViewComponent
            .builderFactory()
            .create(fragmentDependencies()[AdViewDependencies::class.java] as AdViewDependencies)
            .injectVinPayment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.adview_fragment_vin_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bConfirm.isEnabled = false
        // Collection is bound to the view's lifecycle scope, so it ends when the view is
        // destroyed.
        viewModel.stateFlow.onEach { state ->
            progress.isVisible = state.isLoading
            setLinkedText(state.autoCheckText, tvAcceptAutoCheck)
            if (state.isError) {
                (activity as? AdViewActivity)?.showError()
            }
            // The report url is consumed once, then cleared
            state.vinReportUrl.getAndSet(null)?.let {
                openReportUrl(it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        cbAccept.setContent {
            AppTheme {
                // Passes the fragment itself so the checkbox callback can enable bConfirm.
                CheckboxContent(this).Content()
            }
        }

        bConfirm.setOnClickListener { requestPayment() }
        bPrevious.setOnClickListener { (activity as? AdViewActivity)?.onBackPressed() }
    }

    private fun setLinkedText(text: Spanned, textView: TextView) {
        // Rewires every LinkSpan on each state emission so that tapping a link opens
        // WebViewActivity with that link.
        text.getSpans(0, text.length, LinkSpan::class.java).forEach { span ->
            span.setLinkListener { link ->
                startActivity(WebViewActivity.createIntent(requireContext(), link))
            }
        }
        // Without LinkMovementMethod, the TextView does not pass taps to the spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = text
    }

    private fun openReportUrl(reportUrl: VinVM.VinReportUrl) {
        (activity as? AdViewActivity)?.showVinUrl(reportUrl.url)
    }

    private fun requestPayment() {
        viewModel.getVin(vinId)
    }

    companion object {

        private const val ARG_AD_ID = "ad_id"
        private const val ARG_VIN_ID = "vin"

        /**
         * Both values go into the arguments bundle, and vinId later reads ARG_VIN_ID from it.
         */
        fun newInstance(adId: String, vin: String): VinPaymentFragment {
            val bundle = Bundle().apply {
                putString(ARG_AD_ID, adId)
                putString(ARG_VIN_ID, vin)
            }
            return VinPaymentFragment().apply {
                arguments = bundle
            }
        }
    }
}
