/*
 * Runs a card payment web page in a WebView and turns redirects back to the backend into an
 * outcome for the host activity. onViewCreated first configures the WebView clients, then obtains
 * CardPaymentVM from the injected factory, calls init with the PaymentInfo from the arguments, and
 * observes its state. A URL state shows progress and loads the page, and a finished page reveals
 * the WebView. An error state shows ErrorView, whose retry runs init again. A backend redirect
 * carrying the ok status finishes with RESULT_OK, and any other backend redirect opens an error
 * dialog.
 */
package by.zalrezo.payments.limits.ui.card

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ViewAnimator

import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.payments.limits.R
import di.DaggerPaymentsComponent
import di.PaymentsFeatureDependencies
import by.zalrezo.payments.limits.ui.card.CardPaymentVM.ViewState
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.resources.R as ResourcesR

import by.zalrezo.re.core.backend.BackendUrls

import dependencies.DependencyLocator

import javax.inject.Inject

class CardPaymentFragment : BaseFragment() {
    /**
     * Filled by onInject and read in setUpViewModel, so injection must happen before
     * onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CardPaymentVM

    /**
     * Comes from newInstance. A fragment created without those arguments throws here on first
     * access.
     */
    private val paymentInfo: PaymentInfo by lazy {
        arguments?.getParcelable<PaymentInfo>(KEY_CARD_PAYMENT) ?: throw IllegalArgumentException(
            "Payment data must be set when start card payment fragment"
        )
    }

    private val webView: WebView by bindView(R.id.webView)
    private val error: ErrorView by bindView(UiR.id.error)
    private val viewAnimator: ViewAnimator by bindView(R.id.animator)

    /**
     * Only URLs starting with the backend base URL are judged, and all others pass through. The
     * check uses contains, so base + "/x?card_payment_status=ok" counts as success. Any other base
     * URL, such as base + "?card_payment_status=fail", opens the dialog.
     */
    private fun handleUrl(url: String) {
        if (url.startsWith(BackendUrls.BASE_ZALREZO_URL)) {
            if (url.contains("card_payment_status=ok")) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            } else {
                showPaymentErrorDialog()
            }
        }
    }

    private fun setUpActions() {
        error.setOnRetryListener { viewModel.init(paymentInfo) }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[CardPaymentVM::class.java]
        viewModel.init(paymentInfo)
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            showState(it)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The progress child stays visible until a page finishes loading.
                viewAnimator.showChild(R.id.webView)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Each URL is judged before the scheme check below, so a backend http(s) URL both
                // reports its outcome and still gets loaded.
                url?.let { handleUrl(it) }
                // Non-http(s) links are handed to tryOpenApp and kept out of the WebView.
                // Returning false lets the WebView load network URLs itself.
                return if (!URLUtil.isNetworkUrl(url)) {
                    tryOpenApp(url)
                    true
                } else {
                    false
                }
            }
        }
        webView.webChromeClient = WebChromeClient()
    }

    private fun showPaymentErrorDialog() {
        webView.visibility = View.GONE

        val title = getString(ResourcesR.string.payment_card_error_title)
        val description = getString(ResourcesR.string.payment_card_error_description)
        val positiveButtonText = getString(ResourcesR.string.ok)

        // The positive button finishes without setting a result, so the host sees the default
        // cancelled result.
        AlertZalrezoDialogFragment.newInstance(title, description, positiveButtonText)
            .setOnPositiveListener { _, _ ->
                activity?.finish()
            }
            .setOnDismissListener { }
            .show(childFragmentManager, null)
    }

    private fun showState(state: ViewState) {
        when (state) {
            is ViewState.UrlState -> {
                viewAnimator.showChild(R.id.progress)
                webView.loadUrl(state.paymentUrl)
            }
            is ViewState.ErrorState -> {
                viewAnimator.showChild(UiR.id.error)
                error.setupError(state.error)
            }
            // EmptyState keeps the spinner up until the view model emits a URL or an error.
            ViewState.EmptyState -> {
                viewAnimator.showChild(R.id.progress)
            }
        }
    }

    private fun tryOpenApp(url: String?) {
        // Returns quietly if the fragment is detached.
        val context = activity ?: return
        val packageManager = context.packageManager ?: return
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The intent is started only if some activity can handle it. Otherwise the link is
        // silently dropped.
        if (i.resolveActivity(packageManager) != null) {
            startActivity(i)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_card_payment, container, false)
    }

    override fun onInject() {
        super.onInject()
        // Builds the payments component from the dependencies found for this fragment. The cast
        // throws if the located object has another type.
        DaggerPaymentsComponent.factory()
            .create(
                DependencyLocator.findDependencies(this)
                    .get(PaymentsFeatureDependencies::class.java) as PaymentsFeatureDependencies
            )
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView()
        setUpViewModel()
        setUpActions()
    }

    companion object {
        const val KEY_CARD_PAYMENT = "KEY_CARD_PAYMENT"

        fun newInstance(paymentData: PaymentInfo): Fragment = CardPaymentFragment().apply {
            arguments = bundleOf(KEY_CARD_PAYMENT to paymentData)
        }
    }
}

// Shows the child with the given id; fails if no such child exists.
internal inline fun ViewAnimator.showChild(id: Int) {
    // indexOfFirst returns -1 when no child has the id. For children [progress, webView, error],
    // showChild(error) gives index 2.
    val index = children.indexOfFirst { it.id == id }
    // Nothing changes if the child is already shown. Otherwise a missing id (index -1) fails the
    // require.
    if (displayedChild != index) {
        require(index >= 0) { "View with ID $id not found." }
        displayedChild = index
    }
}
