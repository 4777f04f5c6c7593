/*
 * Hosts the SMS code entry step. The verify button hides the keyboard and passes the typed code
 * and the shared SMS token to a fragment-scoped view model. That view model's status stream feeds
 * back here: success is forwarded to an activity-scoped shared view model, and errors are shown on
 * the input field. The other buttons all delegate to the shared view model.
 */
package se.alvotia.belarus.signup.verification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import se.alvotia.belarus.R
import se.alvotia.belarus.databinding.FragmentSmsCodeVerificationBinding
import se.alvotia.belarus.phone.verification.util.Resource
import se.alvotia.belarus.phone.verification.viewmodel.SMSCodeVerificationVM
import se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils

/**
 * Screen where the user enters and verifies the received SMS code.
 *
 */
class SMSCodeVerificationFragment : Fragment() {

    private lateinit var binding: FragmentSmsCodeVerificationBinding
    private lateinit var smsCodeVerificationVM: SMSCodeVerificationVM
    /**
     * Shared with the rest of the host activity; holds the SMS token and receives this step's
     * success, exit and support events.
     */
    private lateinit var sharedVM: SharedVerificationVM

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injects fragment.
     */
    override fun onAttach(context: Context) {
        // Runs before super.onAttach so viewModelFactory is already set when onCreateView reads
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Logs page view for the sms code verification step.
     */
    override fun onStart() {
        super.onStart()
        SPTAnalyticsUtils
            .logPageViewEvent("my-account-phone-verification-validation")
    }

    /**
     * Observes the sms code verification status.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_sms_code_verification, container, false)

        // Scoped to this fragment, so its verification state lives only as long as the fragment
        // does.
        smsCodeVerificationVM = ViewModelProviders
            .of(this, viewModelFactory)[SMSCodeVerificationVM::class.java]

        // Scoped to the host activity, so any fragment of that activity asking for this class gets
        // the same instance; requires the fragment to be attached.
        sharedVM = ViewModelProviders
            .of(activity!!, viewModelFactory)[SharedVerificationVM::class.java]

        binding.sharedVM = sharedVM
        binding.smsCodeVerificationVM = smsCodeVerificationVM

        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed; a
        // null response, or any status other than SUCCESS or ERROR, is ignored.
        smsCodeVerificationVM.smsCodeVerificationStatus.observe(viewLifecycleOwner,
            Observer<Resource<String>> { response ->
            when (response?.status) {
                Resource.Companion.Status.SUCCESS -> sharedVM.onSMSCodeVerified()
                // On error, the resource's data is used as the message text.
                Resource.Companion.Status.ERROR -> showErrorMessage(response.data)
                else -> {}
            }
        })

        return binding.root
    }

    /**
     * Sets up the click listeners, including the one verifying the user's sms code.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.verifyCode.setOnClickListener {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager

            imm.hideSoftInputFromWindow(binding.smsCodeInput.windowToken, 0)

            // Requires sharedVM.smsToken to already hold a value when the button is tapped,
            // otherwise the !! throws.
            smsCodeVerificationVM.verifySMSCode(binding.smsCodeInput.text.toString(),
                sharedVM.smsToken.value!!)
        }

        // One listener serves both the resend and change-number buttons, so resending also goes
        // through changePhoneNumber.
        val sendSMSCode = View.OnClickListener {
            sharedVM.changePhoneNumber()
        }

        binding.resendCode.setOnClickListener(sendSMSCode)

        binding.changePhoneNumber.setOnClickListener(sendSMSCode)

        binding.close.setOnClickListener {
            sharedVM.exitSMSCodeVerificationStep()
        }

        binding.openHelpCenter.setOnClickListener {
            sharedVM.openSupport()
        }

        // Clears validation error message when user clicks the EditText.
        binding.smsCodeInput.setOnClickListener {
            binding.smsCodeInputField.setError("")
        }
    }

    /**
     * Shows the message as the input layout's error; a null message is passed through as is.
     */
    private fun showErrorMessage(message: String?) {
        binding.smsCodeInputField.setError(message)
    }
}
