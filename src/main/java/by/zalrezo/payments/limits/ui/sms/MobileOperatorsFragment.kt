/*
 * Shows a two-column grid of mobile operators for the SMS payment flow, with a footnote text and a
 * ViewAnimator that switches between progress, error and content. Dependencies are injected in
 * onInject, and onViewCreated then wires the view model, retry action, footnote, list and toolbar
 * title. The view model's state LiveData drives showState, which feeds the controller and picks
 * the visible child. Choosing an operator is handed to the hosting SmsActivity.
 */
package by.zalrezo.payments.limits.ui.sms

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.payments.limits.ui.card.showChild
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.payments.limits.R
import by.zalrezo.payments.limits.backend.MobileOperator
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import by.zalrezo.payments.limits.ui.sms.MobileOperatorsVM.State2
import by.zalrezo.payments.limits.ui.sms.adapter.MobileOperatorsController
import by.zalrezo.re.ui.widget.error.ErrorView
import di.DaggerPaymentsComponent
import di.PaymentsFeatureDependencies
import dependencies.DependencyLocator
import tracking.PaymentsTracker
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResourcesR

class MobileOperatorsFragment : BaseFragment(), MobileOperatorsController.Listener {

    private val error: ErrorView by bindView(UiR.id.error)
    private val text: TextView by bindView(R.id.text)
    private val viewAnimator: ViewAnimator by bindView(R.id.animator)
    private val operators: RecyclerView by bindView(R.id.operators)

    private lateinit var controller: MobileOperatorsController

    /**
     * Both are set by the Dagger component in onInject, and the factory creates the view model in
     * setUpViewModel.
     */
    lateinit var tracker: PaymentsTracker
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MobileOperatorsVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mobile_operators, container, false)
    }

    override fun onInject() {
        super.onInject()

        // Looks up the feature dependencies from the locator, builds a component from them and
        // injects this fragment's lateinit fields.
        DaggerPaymentsComponent.factory()
            .create(
                DependencyLocator.from(this).get(PaymentsFeatureDependencies::class.java) as PaymentsFeatureDependencies
            )
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set up before setUpRecycler creates the controller. This works because
        // LiveData delivers state only once the view lifecycle is started, which is after
        // onViewCreated returns, and postValue dispatches later anyway.
        setUpViewModel()
        setUpActions()
        setUpText()
        setUpRecycler()
        setUpActionBar()
    }

    override fun onMobileOperatorClicked(operator: MobileOperator) {
        // Does nothing when the host activity is not an SmsActivity.
        smsActivity()?.onMobileOperatorChoosed(operator.name, operator.operator)
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreenView()
    }

    private fun setUpActionBar() {
        (activity as? AppCompatActivity)
            ?.supportActionBar
            ?.title = getString(ResourcesR.string.payment_sms_choose_operator_title)
    }

    private fun setUpActions() {
        error.setOnRetryListener {
            // Re-runs the whole load, so the screen goes back to Loading before a new result
            // arrives.
            viewModel.init()
        }
    }

    private fun setUpRecycler() {
        val context = context ?: return

        controller = MobileOperatorsController(this)
        // Two columns per row.
        operators.layoutManager = GridLayoutManager(context, 2)
        operators.adapter = controller.adapter
    }

    private fun setUpText() {
        val context = context ?: return

        val builder = SpannableStringBuilder()
        // Each marker gets its own span object, because setting the same span instance again would
        // move it rather than add a second one.
        val firstMarkerSpan = ForegroundColorSpan(ContextCompat.getColor(context, UiR.color.payment_footnote_marker))

        // With the empty builder, len is 0, so the span covers "* " at positions 0 to 2.
        // Inclusive-exclusive means text later inserted at the span start is colored, but text at
        // its end is not.
        builder.length.let { len ->
            builder.append("* ")
            builder.setSpan(firstMarkerSpan, len, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        builder.append(getString(ResourcesR.string.payment_sms_operator_note_1))

        val secondMarkerSpan = ForegroundColorSpan(ContextCompat.getColor(context, UiR.color.payment_footnote_marker))

        // Here len is the length after note 1, so the span covers exactly the five characters of
        // the newline pair and "** ".
        builder.length.let { len ->
            builder.append("\n\n** ")
            builder.setSpan(secondMarkerSpan, len, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        builder.append(getString(ResourcesR.string.payment_sms_operator_note_2))

        text.text = builder
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(MobileOperatorsVM::class.java)

        viewModel.state.observe(viewLifecycleOwner) {
            showState(it)
        }

        viewModel.init()
    }

    private fun showState(state: State2) {
        when (state) {
            is State2.Loaded -> {
                // Assigning items makes the controller rebuild its models.
                controller.items = state.operators

                viewAnimator.showChild(R.id.content)
            }
            is State2.Failed -> {
                viewAnimator.showChild(UiR.id.error)

                error.setupError(state.thr)
            }
            State2.Loading -> {
                viewAnimator.showChild(R.id.progress)
            }
        }
    }

    private fun smsActivity() = activity as? SmsActivity

    companion object {

        private const val KEY_CARD_PAYMENT = "KEY_CARD_PAYMENT"

        /**
         * Stores the PaymentInfo in the arguments bundle under KEY_CARD_PAYMENT. bundleOf throws
         * IllegalArgumentException at runtime unless the value is a type a Bundle can hold, such
         * as Parcelable or Serializable.
         */
        fun createInstance(paymentData: PaymentInfo): Fragment {
            val fragment = MobileOperatorsFragment()
            fragment.arguments = bundleOf(
                KEY_CARD_PAYMENT to paymentData
            )
            return fragment
        }
    }
}
