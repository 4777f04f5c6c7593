/*
 * Shows an error dialog with a retry button and an optional button to pick another payment. Each
 * button pops the back stack and posts a fragment result under REQUEST_KEY, with RESULT_KEY
 * holding the chosen action. Both flags are read from arguments through checkNotNull, so the
 * dialog must be built with newInstance.
 */
package by.zalrezo.vas.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult

import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.bump.base.VasBaseDialog

class SomethingGoesWrongDialog : VasBaseDialog() {

    /**
     * Read only once, in onCreateView. The NONE mode skips synchronization.
     */
    private val withElsePaymentsButton: Boolean by lazy(LazyThreadSafetyMode.NONE) { checkNotNull(arguments) { "withElsePaymentsButton should be not null" }.getBoolean(WITH_ELSE_PAYMENTS_BUTTON) }

    /**
     * Unlike withElsePaymentsButton, this getter reads the arguments again on every access.
     */
    override val withEnterAnimation: Boolean
        get() = checkNotNull(arguments) { "withEnterAnimation should be not null" }.getBoolean(WITH_ENTER_ANIMATION)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_something_goes_wrong, container, false)

        view.findViewById<ProgressButton>(R.id.tryAgain)!!.setOnClickListener {
            // Both buttons pop the dialog first and then post the result, so the caller's result
            // listener gets one of the two ACTION values.
            parentFragmentManager.popBackStack()
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to ACTION_TRY_AGAIN))
        }

        view.findViewById<ProgressButton>(R.id.selectAnotherPayment)!!.apply {
            // When the flag is false the button is hidden, so ACTION_SELECT_ANOTHER_PAYMENT can
            // never be posted.
            isVisible = withElsePaymentsButton
            setOnClickListener {
                parentFragmentManager.popBackStack()
                setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to ACTION_SELECT_ANOTHER_PAYMENT))
            }
        }


        return view
    }

    companion object {

        /**
         * Callers register for results with REQUEST_KEY and read the RESULT_KEY string from the
         * bundle.
         */
        const val REQUEST_KEY = "REQUEST_KEY_SOMETHING_GOES_WRONG"
        const val RESULT_KEY = "RESULT_KEY"
        const val ACTION_TRY_AGAIN = "ACTION_TRY_AGAIN"
        const val ACTION_SELECT_ANOTHER_PAYMENT = "ACTION_SELECT_ANOTHER_PAYMENT"

        private const val WITH_ENTER_ANIMATION = "WITH_ENTER_ANIMATION"
        private const val WITH_ELSE_PAYMENTS_BUTTON = "WITH_ELSE_PAYMENTS_BUTTON"

        fun newInstance(withEnterAnimation: Boolean, withElsePaymentsButton: Boolean): SomethingGoesWrongDialog {
            val fragment = SomethingGoesWrongDialog()
            fragment.arguments = bundleOf(WITH_ENTER_ANIMATION to withEnterAnimation, WITH_ELSE_PAYMENTS_BUTTON to withElsePaymentsButton)
            return fragment
        }

    }
}
