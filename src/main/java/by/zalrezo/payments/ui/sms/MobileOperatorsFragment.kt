/*
 * Lists mobile operators for an SMS payment. After onInject fills the factory and tracker,
 * onViewCreated builds the grid adapter, binds the view model and starts its load. Each state the
 * view model posts swaps the visible ViewAnimator child through showChild, and a Loaded state also
 * hands the operator list to the controller. A grid click goes to the host activity, the retry
 * button reruns init, and every resume records a screen view.
 */
package by.zalrezo.payments.ui.sms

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
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.payments.R
import by.zalrezo.payments.backend.MobileOperator
import by.zalrezo.payments.ui.data.PaymentInfo
import by.zalrezo.payments.ui.sms.MobileOperatorsVM.ViewState
import by.zalrezo.payments.ui.sms.adapter.MobileOperatorsController
import by.zalrezo.re.ui.widget.error.ErrorView
import dependencies.DependencyLocator
import di.DaggerPaymentsComponent
import di.PaymentsFeatureDependencies
import javax.inject.Inject
import tracking.PaymentsTracker
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResourcesR

/**
 * The first step of an SMS payment: the mobile operators in a two-column grid of logos, with
 * loading and error states switched by a ViewAnimator. A click hands the operator to SmsActivity,
 * which opens the SMS code step.
 */
class MobileOperatorsFragment : BaseFragment(), MobileOperatorsController.Listener {

    /**
     * Filled by onInject and read in setUpViewModel to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read only in onResume.
     */
    @Inject
    lateinit var tracker: PaymentsTracker

    private val error: ErrorView by bindView(UiR.id.error)
    private val text: TextView by bindView(R.id.text)
    private val viewAnimator: ViewAnimator by bindView(R.id.animator)
    private val operators: RecyclerView by bindView(R.id.operators)

    /**
     * Both are assigned in onViewCreated; reading either before then throws because it is
     * lateinit.
     */
    private lateinit var controller: MobileOperatorsController
    private lateinit var viewModel: MobileOperatorsVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mobile_operators, container, false)
    }

    override fun onInject() {
        super.onInject()
        // Builds a new component from the feature dependencies located for this fragment and
        // injects the two fields; the cast throws if the located object is of another type.
        DaggerPaymentsComponent.factory()
            .create(DependencyLocator.from(this).get(PaymentsFeatureDependencies::class.java) as PaymentsFeatureDependencies)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller exists before the first state is observed.
        setUpRecycler()
        setUpViewModel()
        setUpActions()
        setUpText()
        setUpActionBar()
    }

    override fun onMobileOperatorClicked(operator: MobileOperator) {
        // Does nothing when the host is not SmsActivity.
        (activity as? SmsActivity)?.onMobileOperatorChoosed(operator.name, operator.operator)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen records another view.
        tracker.trackScreenView()
    }

    private fun setUpActionBar() {
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(ResourcesR.string.payment_sms_choose_operator_title)
    }

    private fun setUpActions() {
        // Retry reruns the whole load, which posts Loading first.
        error.setOnRetryListener { viewModel.init() }
    }

    private fun setUpRecycler() {
        controller = MobileOperatorsController(this)
        // Span count 2 lays the operator logos out in two columns.
        operators.layoutManager = GridLayoutManager(requireContext(), 2)
        operators.adapter = controller.adapter
    }

    /**
     * The two footnotes under the grid, each after a coloured "*" / "**" marker.
     */
    private fun setUpText() {
        // With no attached context the footnotes stay unset instead of throwing.
        val context = context ?: return
        val builder = SpannableStringBuilder()
        appendMarker(builder, "* ", ContextCompat.getColor(context, UiR.color.payment_footnote_marker))
        builder.append(getString(ResourcesR.string.payment_sms_operator_note_1))
        // The leading blank lines are part of this marker, so they fall inside its colour span as
        // well.
        appendMarker(builder, "\n\n** ", ContextCompat.getColor(context, UiR.color.payment_footnote_marker))
        builder.append(getString(ResourcesR.string.payment_sms_operator_note_2))
        text.text = builder
    }

    private fun appendMarker(builder: SpannableStringBuilder, marker: String, color: Int) {
        val start = builder.length
        builder.append(marker)
        // INCLUSIVE_EXCLUSIVE does not extend the span over text appended at its end, so the note
        // appended next keeps the default colour.
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun setUpViewModel() {
        // Scoped to the fragment, so the same view model outlives view recreation while the
        // observer is tied to the view lifecycle.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MobileOperatorsVM::class.java)
        viewModel.state.observe(viewLifecycleOwner) { showState(it) }
        // Called on every view creation, so a recreated view starts the load again even if the
        // view model already holds a state.
        viewModel.init()
    }

    private fun showState(state: ViewState) {
        when (state) {
            is ViewState.Loaded -> {
                // The list is handed over before the content child is shown.
                controller.items = state.operators
                viewAnimator.showChild(R.id.content)
            }
            is ViewState.Failed -> {
                viewAnimator.showChild(UiR.id.error)
                error.setupError(state.thr)
            }
            // Loading is an object, so it is matched by equality rather than by type.
            ViewState.Loading -> viewAnimator.showChild(R.id.progress)
        }
    }

    // Switches to the child with the given view id, failing if no such child exists.
    private fun ViewAnimator.showChild(id: Int) {
        // indexOfFirst gives -1 when no child has this id.
        val index = children.indexOfFirst { it.id == id }
        // Example: Loading arriving while the progress child is already shown gives an equal index
        // and nothing changes; a missing id gives -1, which does not match the shown child, so
        // require throws with the id in its message.
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    companion object {

        private const val KEY_PAYMENT_INFO = "KEY_PAYMENT_INFO"

        /**
         * bundleOf throws for a value a Bundle cannot hold, so this relies on PaymentInfo being
         * storable in one.
         */
        fun newInstance(paymentData: PaymentInfo): Fragment = MobileOperatorsFragment().apply {
            arguments = bundleOf(KEY_PAYMENT_INFO to paymentData)
        }
    }
}
