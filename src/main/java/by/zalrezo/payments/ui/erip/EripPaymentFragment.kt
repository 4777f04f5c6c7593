/*
 * Shows ERIP payment details for the PaymentInfo passed in arguments. onInject fills the view
 * model factory and tracker before the view exists. onViewCreated then starts the view model and
 * sets up retry and the list. Each State from the view model picks one ViewAnimator child:
 * progress, error or the recycler, which is filled through EripController. Controller callbacks
 * open links in WebViewActivity, or finish the host activity with RESULT_OK.
 */
package by.zalrezo.payments.ui.erip

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.payments.R
import by.zalrezo.payments.ui.data.PaymentInfo
import by.zalrezo.payments.ui.erip.EripPaymentVM.State
import by.zalrezo.payments.limits.ui.erip.adapter.EripController
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import dependencies.findComponentDependencies
import javax.inject.Inject
import by.zalrezo.analytics.Tracker
import paymentsdi.DaggerPaymentsComponent
import paymentsdi.PaymentsFeatureDependencies

internal class EripPaymentFragment : BaseFragment(), EripController.Listener {

	@Inject lateinit var viewModelFactory: ViewModelProvider.Factory
	@Inject lateinit var tracker: Tracker

	private val paymentInfo: PaymentInfo by lazy {
		// Set by newInstance; missing arguments throw on first access in setUpViewModel.
		arguments?.getParcelable<PaymentInfo>(KEY_CARD_PAYMENT)?: throw IllegalArgumentException("Payment data must be set when start card payment fragment")
	}

	private val error: ErrorView by bindView(R.id.error)
	private val viewAnimator: ViewAnimator by bindView(R.id.animator)
	private val recycler: RecyclerView by bindView(R.id.recycler)

	private lateinit var controller: EripController
	private lateinit var viewModel: EripPaymentVM

	private fun setUpViewModel() {
		viewModel = ViewModelProvider(this, viewModelFactory).get(EripPaymentVM::class.java)
		viewModel.init(paymentInfo)
		// Tied to viewLifecycleOwner, so the observer is dropped with the view and registered
		// again for each new view. LiveData delivers states only once that lifecycle is started,
		// after setUpRecycler has run.
		viewModel.getState().observe(viewLifecycleOwner, Observer(::showState))
	}

	private fun showState(state: State) {
		when (state) {
			State.Loading -> viewAnimator.showChildById(R.id.progress)
			is State.Error -> {
				viewAnimator.showChildById(R.id.error)
				// Fills the error view from the state's error.
				error.setupError(state.error)
			}
			is State.Content -> {
				viewAnimator.showChildById(R.id.recycler)
				controller.setItems(state.items)
			}
		}
	}

	private fun setUpRecycler() {
		val context = context?: return

		recycler.layoutManager = LinearLayoutManager(context)
		controller = EripController(this, context)
		recycler.adapter = controller.adapter
	}

	private fun setUpActions() {
		// Retry calls init again with the same info; new states reach showState through the
		// existing observer.
		error.setOnRetryListener { viewModel.init(paymentInfo) }
	}

	private fun finish() {
		// The launching activity receives RESULT_OK before this screen closes.
		activity?.setResult(Activity.RESULT_OK)
		activity?.finish()
	}

	override fun onInject() {
		super.onInject()
		// Builds the payments component from the dependencies found for this fragment. It injects
		// viewModelFactory and tracker, which setUpViewModel and onResume need.
		DaggerPaymentsComponent.factory()
				.create(findComponentDependencies()[PaymentsFeatureDependencies::class.java] as PaymentsFeatureDependencies)
				.inject(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater
			.inflate(R.layout.fragment_payments_erip, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setUpViewModel()
		setUpActions()
		setUpRecycler()
	}

	override fun onResume() {
		super.onResume()
		tracker.trackScreen()
	}

	override fun onSupportClick() = openLink("https://support.classifieds.example/hc/ru/articles/115001675549?utm_source=android&utm_medium=pp")

	override fun onBankClick(link: String) {
		val context = context?: return
		startActivity(WebViewActivity.createIntent(context, link))
	}

	/**
	 * Only eripPay and eripDone have actions; any other id is ignored.
	 */
	override fun onButtonClick(id: Int) = when(id) {
		R.id.eripPay -> {
			// The click is tracked before the payment page opens.
			tracker.trackClick()
			openLink("https://raschet.by/main.aspx?guid=1111")
		}
		R.id.eripDone -> finish()
		else -> {
		}
	}

	private fun openLink(link: String) {
		val context = context?: return
		startActivity(WebViewActivity.createIntent(context, link))
	}

	companion object {

		private const val KEY_CARD_PAYMENT = "KEY_CARD_PAYMENT"

		fun newInstance(data: PaymentInfo): Fragment = EripPaymentFragment().apply {
			// The bundle is kept across recreation, so paymentInfo can be read again later.
			arguments = bundleOf(KEY_CARD_PAYMENT to data)
		}

	}
}

/** Shows the child with the given id, failing when the animator has no such child. */
private inline fun ViewAnimator.showChildById(id: Int) {
	// indexOfFirst gives the position, for example 2 for the third child, or -1 when no child has
	// the id.
	val index = children.indexOfFirst { it.id == id }
	// The index is checked and assigned only when it differs from the child already shown. A
	// missing id then makes require throw IllegalArgumentException.
	if (displayedChild != index) {
		require(index >= 0) { "View with ID $id not found." }
		displayedChild = index
	}
}
