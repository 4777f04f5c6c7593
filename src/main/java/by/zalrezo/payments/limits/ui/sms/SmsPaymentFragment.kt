/*
 * Shows an SMS payment screen. It reads payment data, an operator name and an ipay flag from the
 * fragment arguments, asks SmsPaymentVM to load them, and switches a ViewAnimator between its
 * progress, content and error children as UI states arrive. onInject must fill viewModelFactory
 * before onViewCreated calls setUpViewModel. The pay codes and number that a Loaded state writes
 * into TextViews are later read back by the make-SMS button to build the message. The already-paid
 * button ends the host activity with RESULT_OK.
 */
package by.zalrezo.payments.limits.ui.sms

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DrawableMarginSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.widget.error.ErrorView
import di.DaggerPaymentsComponent
import di.PaymentsFeatureDependencies
import by.zalrezo.core.android.utils.Android
import javax.inject.Inject
import dependencies.DependencyLocator
import by.zalrezo.vasapi.model.OperatorType as MobileOperator
import by.zalrezo.analytics.Tracker
import ui.snackbar.SnackbarHelper

internal class SmsPaymentFragment : BaseFragment() {

    /**
     * A missing argument throws on first access, which first happens in setUpViewModel during
     * onViewCreated.
     */
    private val paymentInfo by lazy {
        arguments?.getParcelable<PaymentInfo>(KEY_PAYMENT_INFO)
                ?: throw IllegalArgumentException("Payment data must be set when start sms payment fragment")
    }

    private val operator by lazy {
        arguments?.getString(KEY_OPERATOR)
                ?: throw IllegalArgumentException("Operator must be set when start sms payment fragment")
    }

    /**
     * getBoolean falls back to false, so this throws only when the arguments bundle itself is
     * null.
     */
    private val isIpayOperatorType by lazy {

        arguments?.getBoolean(KEY_OPERATOR_TYPE_IS_IPAY, false) ?: throw IllegalArgumentException("Operator type must be set when start sms payment fragment")
    }

    /**
     * Set by onInject; setUpViewModel needs it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var tracker: Tracker

    private val error: ErrorView by bindView(R.id.error)
    private val viewAnimator: ViewAnimator by bindView(by.zalrezo.payments.limits.R.id.view_animator)
    private val payCodeStart: TextView by bindView(by.zalrezo.payments.limits.R.id.pay_code_start)
    private val payCodeEnd: TextView by bindView(by.zalrezo.payments.limits.R.id.pay_code_end)
    private val price: TextView by bindView(by.zalrezo.payments.limits.R.id.price)
    private val number: TextView by bindView(by.zalrezo.payments.limits.R.id.number)
    private val makeSms: Button by bindView(by.zalrezo.payments.limits.R.id.make_sms)
    private val usefulInformationText: TextView by bindView(by.zalrezo.payments.limits.R.id.useful_information_text)
    private val alreadyPaid: Button by bindView(by.zalrezo.payments.limits.R.id.already_paid)

    private lateinit var viewModel: SmsPaymentVM

    /**
     * Opens an ACTION_VIEW intent with an sms: URI and the body in the sms_body extra. It returns
     * without doing anything when the fragment has no activity.
     */
    private fun sendSMS(phone: CharSequence, content: CharSequence) {
        val smsIntent = Intent(Intent.ACTION_VIEW)
        smsIntent.data = Uri.parse("sms:$phone")
        smsIntent.putExtra("sms_body", content)

        val packageManager: PackageManager = activity?.packageManager
                ?: return
        // Checking for a handler first means a device with no SMS app gets a snackbar instead of
        // startActivity throwing ActivityNotFoundException.
        if (smsIntent.resolveActivity(packageManager) != null) {
            startActivity(smsIntent)
        } else {
            val snackbar = SnackbarHelper.showSnackbar(
                parent = view,
                text = getString(by.zalrezo.resources.R.string.sms_app_not_found))
            // The helper returns a nullable snackbar, so it is shown only when one was created.
            snackbar?.show()
        }
    }

    private fun setUpActionBar() {
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(by.zalrezo.resources.R.string.sms_payment_title))
    }

    private fun setUpActions() {
        // Retry reruns init with the same arguments, and the observer registered in setUpViewModel
        // redraws the screen.
        error.setOnRetryListener {
            viewModel.init(paymentInfo, operator)
        }

        alreadyPaid.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        makeSms.setOnClickListener {
            // The body is the two code parts joined by one space, taken from the last Loaded
            // state, so "AB" and "123" give "AB 123".
            sendSMS(number.text, "${payCodeStart.text} ${payCodeEnd.text}")
        }
    }

    private fun setUpCodes(start: String, end: String, num: String) {
        payCodeStart.text = start
        payCodeEnd.text = end
        number.text = num
    }

    private fun setUpPrice(priceInfo: String) {
        // Upper-casing makes the match case-insensitive against enum constant names, so "mts"
        // finds MTS. An unknown name gives null, which falls through to the default text.
        val mobileOperator = operator.uppercase().let { name -> MobileOperator.entries.find { it.name == name } }
        val operatorText = when {
            // The ipay wording needs both the flag and an operator of LIFE or MTS.
            isIpayOperatorType && (mobileOperator == MobileOperator.LIFE || mobileOperator == MobileOperator.MTS) -> {
                getString(by.zalrezo.resources.R.string.sms_payment_price_operator_ipay)
            }
            else -> {
                getString(by.zalrezo.resources.R.string.sms_payment_price_operator)
            }
        }
        val spannable = SpannableStringBuilder(getString(by.zalrezo.resources.R.string.sms_payment_price))
        // The base length marks where the bold span starts. For example, with a base of 10 chars
        // and a price of "5.00", the span covers 10 to 16, which includes both spaces.
        val length = spannable.length
        spannable.append(" $priceInfo ")
        spannable.setSpan(StyleSpan(Typeface.BOLD), length, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The operator text is appended after the span's exclusive end, so it stays regular
        // weight.
        price.text = spannable.append(operatorText)
    }

    private fun setUpUsefulInformation() {
        val stringArrayRes = if (isIpayOperatorType) by.zalrezo.resources.R.array.sms_payment_useful_information_ipay else by.zalrezo.resources.R.array.sms_payment_useful_information
        val spannable = SpannableStringBuilder()
        val icon = context?.let { ContextCompat.getDrawable(it, by.zalrezo.payments.limits.R.drawable.ic_bullet) }
        // A blank line goes before every item except the first. Each item gets the bullet drawable
        // with a 4 dp margin when the drawable loaded, and plain text otherwise.
        resources.getStringArray(stringArrayRes).forEach { text ->
            if (spannable.isNotEmpty()) {
                spannable.append("\n\n")
            }
            if (icon != null) {
                val start = spannable.length
                spannable.append(text)
                spannable.setSpan(DrawableMarginSpan(icon, Android.dpToPxInt(4)), start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                spannable.append(text)
            }
        }
        usefulInformationText.text = spannable
    }

    private fun setUpViewModel() {
        // The ViewModel is scoped to this fragment, and observing with viewLifecycleOwner stops
        // delivery once the view is destroyed. init runs again on every view creation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SmsPaymentVM::class.java)
        viewModel.state.observe(viewLifecycleOwner) { showState(it) }
        viewModel.init(paymentInfo, operator)
    }

    private fun showState(state: SmsPaymentVM.UiState) {
        // Each state shows the animator child with the matching id
        when (state) {
            SmsPaymentVM.UiState.Loading -> {
                val childId = by.zalrezo.payments.limits.R.id.progress
                // indexOfFirst gives -1 when no child has the id; that differs from the displayed
                // child, so require then throws IllegalArgumentException.
                val index = viewAnimator.children.indexOfFirst { it.id == childId }
                if (viewAnimator.displayedChild != index) {
                    require(index >= 0) { "View with ID $childId not found." }
                    viewAnimator.displayedChild = index
                }
            }
            is SmsPaymentVM.UiState.Loaded -> {
                val childId = by.zalrezo.payments.limits.R.id.content
                val index = viewAnimator.children.indexOfFirst { it.id == childId }
                if (viewAnimator.displayedChild != index) {
                    require(index >= 0) { "View with ID $childId not found." }
                    viewAnimator.displayedChild = index
                }
                setUpPrice(state.price)
                setUpCodes(state.payCodeStart, state.payCodeEnd, state.number)
                // The create-SMS button is hidden whenever the loaded state says not to offer it.
                makeSms.isVisible = state.isShowCreateSms
            }
            is SmsPaymentVM.UiState.Error -> {
                // Unlike the progress and content ids, this id comes from the shared UI R class,
                // the same one used to bind error.
                val childId = R.id.error
                val index = viewAnimator.children.indexOfFirst { it.id == childId }
                if (viewAnimator.displayedChild != index) {
                    require(index >= 0) { "View with ID $childId not found." }
                    viewAnimator.displayedChild = index
                }
                error.setupError(state.error)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()
        setUpActions()
        setUpUsefulInformation()
        setUpActionBar()
    }

    override fun onInject() {
        super.onInject()
        // Builds the payments component from the dependencies found through DependencyLocator and
        // injects the factory and tracker into this fragment.
        DaggerPaymentsComponent.factory().create(DependencyLocator.from(this).get(PaymentsFeatureDependencies::class.java) as PaymentsFeatureDependencies).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(by.zalrezo.payments.limits.R.layout.fragment_sms_payment, container, false)
    }

    companion object {

        private const val KEY_PAYMENT_INFO = "KEY_PAYMENT_INFO"
        private const val KEY_OPERATOR = "KEY_OPERATOR"
        /**
         * The key string differs from the constant's name, and the value stored under it is a
         * Boolean.
         */
        private const val KEY_OPERATOR_TYPE_IS_IPAY = "KEY_OPERATOR_TYPE"

        /**
         * Builds the fragment with all three arguments set, so none of the lazy getters throw for
         * a fragment created here.
         */
        fun newInstance(paymentInfo: PaymentInfo, operator: String, operatorType: String): Fragment {
            return SmsPaymentFragment().apply {
                arguments = bundleOf(
                        KEY_PAYMENT_INFO to paymentInfo,
                        KEY_OPERATOR to operator,
                        KEY_OPERATOR_TYPE_IS_IPAY to (operatorType == "ipay")
                )
            }
        }
    }
}
