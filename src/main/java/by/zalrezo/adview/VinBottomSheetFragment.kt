/*
 * Bottom sheet that shows three link texts from VinVM and a button leading to VIN payment.
 * onCreate must inject the view-model factory through Dagger before anything touches viewModel,
 * because the viewModels delegate reads viewModelFactory on first access. Once the view exists,
 * each state toggles the progress bar and rebuilds the texts. The VIN comes from the "vin"
 * argument and is read only when the buy button is tapped.
 */
package by.zalrezo.adview

import adview.injection.AdViewDependencies
import adview.injection.DaggerAdViewComponent
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di4.fragmentDependencies
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import span.LinkSpan
import kotlin.LazyThreadSafetyMode

class VinBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val progress: ProgressBar by bindView(by.zalrezo.re.ui.R.id.progress)
    private val bBuyInfo: Button by bindView(R.id.buyInfo)
    private val tvCarInDeposit: TextView by bindView(R.id.tvCarInDeposit)
    private val tvCheckAutoRuBase: TextView by bindView(R.id.tvCheckAutoRuBase)
    private val tvSalesHistory: TextView by bindView(R.id.tvSalesHistory)

    /**
     * Lazy without locking, because its only read is in the click listener on the main thread. A
     * missing "vin" argument throws at that first read.
     */
    private val vinId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("vin") ?: throw IllegalStateException("vinId does not exists")
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: VinVM by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerAdViewComponent.builderFactory()
            .create(fragmentDependencies()[AdViewDependencies::class.java] as AdViewDependencies)
            .injectVinBottomSheet(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismisses first, then asks the host to open payment. If the host is not an
        // AdViewActivity, the tap only closes the sheet.
        bBuyInfo.setOnClickListener {
            dismiss()
            (activity as? AdViewActivity)?.showVinPayment(vinId)
        }

        // Collected in the view's lifecycleScope, so it stops with the view; each state redraws
        // all three texts.
        viewModel.stateFlow.onEach {
            with(progress) {
                visibility = if (it.isLoading) View.VISIBLE else View.GONE
            }

            applyLinkText(it.inDepositText, tvCarInDeposit)
            applyLinkText(it.checkAutoRuBaseText, tvCheckAutoRuBase)
            applyLinkText(it.salesHistoryText, tvSalesHistory)

        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun getTitleText() = getString(by.zalrezo.resources.R.string.adview_bottomsheet_title)
    override fun getLayoutResId(): Int = R.layout.adview_bottomsheet_fragment_vin

    // Links in the text open in the in-app web view.
    private fun applyLinkText(text: Spanned, view: TextView) {
        // A listener goes on each LinkSpan before the text is set. LinkMovementMethod makes the
        // TextView route taps to those spans; without it the links would not respond.
        val spans = text.getSpans(0, text.length, LinkSpan::class.java)
        spans.forEach { it.setLinkListener { link -> startActivity(WebViewActivity.createIntent(requireContext(), link)) } }
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(text)
    }

    companion object
}
