/*
 * Shows a confirmation dialog for a paid service, with the price and service type read from the
 * arguments that newInstance builds. Both values are read lazily and throw if the arguments are
 * missing. The back button records a cancel with the type's code and pops the back stack. The pay
 * button shows progress, animates the back button out and posts ACTION_CONFIRM under REQUEST_KEY
 * to the parent fragment manager. Injection in onCreate must happen before any click, because the
 * click handlers use bumpTracker.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.bump.base.VasBaseDialog
import tracking.BumpTracker
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.resources.R as ResourcesR

class PaymentConfirmDialog : VasBaseDialog() {

    /**
     * Set by VasInjector in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bumpTracker: BumpTracker

    private lateinit var bBack: ProgressButton
    private lateinit var bPay: ProgressButton
    private lateinit var tvPrice: TextView

    private val price: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(PRICE) ?: throw IllegalStateException("PRICE should be not null")
    }
    private val vasType: VasType by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.getSerializable(VAS_TYPE) as? VasType)
            ?: throw IllegalStateException("VAS_NAME should be not null")
    }
    /**
     * Built on the first pay click, after onCreateView has assigned bPay. Slide moves the back
     * button out toward the bottom, while ChangeBounds, limited to bPay, animates the pay button's
     * new size and position.
     */
    private val buttonsTransition: TransitionSet by lazy(LazyThreadSafetyMode.NONE) {
        TransitionSet().apply {
            addTransition(Slide(Gravity.BOTTOM))
            addTransition(ChangeBounds().apply { addTarget(bPay) })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VasInjector.from(this).inject(this)
    }

    /**
     * The views are kept in lateinit fields because onViewCreated and the click listeners use them
     * later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.dialog_payment_confirm, container, false).also { view ->
        bBack = view.findViewById(R.id.b_back)
        bPay = view.findViewById(R.id.b_pay)
        tvPrice = view.findViewById(R.id.tv_price)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The price string is inserted as the format argument of the resource text.
        tvPrice.text = requireContext().resources.getString(ResourcesR.string.vas_payment_confirm_text, price)

        bBack.setOnClickListener {
            bumpTracker.trackCancel(vasType.getCode())
            parentFragmentManager.popBackStack()
        }

        bPay.setOnClickListener {
            blockBackPress()
            bPay.showProgress(true)
            val parent = bBack.parent as ViewGroup
            // Called before the visibility change so the transition captures it and animates it.
            TransitionManager.beginDelayedTransition(parent, buttonsTransition)
            // On the first click the back button is visible, so it becomes GONE; a later click
            // would show it again.
            bBack.visibility = if (bBack.isVisible) View.GONE else View.VISIBLE
            // The dialog does not dismiss itself here; whoever listens for REQUEST_KEY reacts to
            // the result.
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to ACTION_CONFIRM))
        }
    }

    companion object {
        const val REQUEST_KEY = "REQUEST_KEY_PAYMENT_CONFIRM"
        const val RESULT_KEY = "RESULT_KEY"
        const val ACTION_CONFIRM = "ACTION_CONFIRM"
        private const val PRICE = "PRICE"
        private const val VAS_TYPE = "VAS_TYPE"

        /**
         * Use this factory, because the lazy price and vasType reads throw without these
         * arguments.
         */
        fun newInstance(price: String, vasType: VasType): PaymentConfirmDialog = PaymentConfirmDialog().apply {
            arguments = bundleOf(
                PRICE to price,
                VAS_TYPE to vasType
            )
        }
    }
}
