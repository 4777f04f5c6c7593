/*
 * Shows a phone-number entry screen and drives its verification. Injection runs in onAttach, then
 * onCreateView builds a fragment-scoped PhoneValidationVM and an activity-scoped
 * SharedVerificationVM and subscribes to phoneValidationStatus, and onViewCreated wires the input
 * filter, watcher and buttons. Pressing validate formats and pre-checks the number locally, and
 * only a passing number reaches validationVM.validate. The result then returns through the
 * observer, which either hands the SMS response to the shared view model or shows the error on the
 * input field.
 */
package se.alvotia.belarus.signup.validation

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import se.alvotia.belarus.R
import se.alvotia.belarus.databinding.FragmentPhoneValidationBinding
import se.alvotia.belarus.phone.verification.util.Resource
import se.alvotia.belarus.phone.verification.viewmodel.PhoneValidationVM
import se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM
import se.alvotia.belarus.signup.util.InputPhoneWatcher
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils

class PhoneValidationFragment : Fragment() {

    @Inject
    lateinit var inputPhoneWatcher: InputPhoneWatcher

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var validationVM: PhoneValidationVM

    private lateinit var sharedVM: SharedVerificationVM

    private lateinit var binding: FragmentPhoneValidationBinding

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach and every later callback, since onCreateView
        // reads viewModelFactory and onViewCreated reads inputPhoneWatcher.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        SPTAnalyticsUtils.logPageViewEvent("my-account-phone-verification-start")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_phone_validation, container, false)
        // Scoped to this fragment, so it survives configuration changes with the fragment; it is
        // also handed to the layout through the binding variable.
        validationVM = ViewModelProviders.of(this, viewModelFactory)
                .get(PhoneValidationVM::class.java)
                .also {
                    binding.phoneValidaionVM = it
                }
        // Scoped to the host activity rather than this fragment, so it outlives this screen;
        // activity!! throws if the fragment is not attached.
        sharedVM = ViewModelProviders.of(activity!!, viewModelFactory)
            .get(SharedVerificationVM::class.java)

        // Observing with viewLifecycleOwner drops the subscription when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        validationVM.phoneValidationStatus.observe(viewLifecycleOwner, (Observer<Resource<String>?> { res ->
            res?.let {
                when (res.status) {
                    Resource.Companion.Status.SUCCESS -> {
                        // Passes the raw field text, not the formatted number that was submitted,
                        // together with the response data or an empty string when data is null.
                        sharedVM.onSMSSent(res.data.orEmpty(), binding.phoneInput.text.toString())
                    }
                    // The error text comes from res.data; every other status leaves the screen
                    // unchanged.
                    Resource.Companion.Status.ERROR -> showErrorMessage(res.data)
                    else -> {
                        //NOOP
                    }
                }
            }
        }))

        // Runs only on a first creation; after recreation from saved state the start is not
        // reported again.
        if (savedInstanceState == null) {
            validationVM.validationStarted()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the first four characters of the field from being edited
        binding.phoneInput.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (dest.toString() == "+375") {
                // When the field holds exactly "+375" and the change is a deletion (empty source),
                // returning the deleted span leaves the text as it was.
                if (source.isEmpty()) {
                    return@InputFilter dest.subSequence(dstart, dend)
                }
            }
            // Returning null accepts the change, so any edit starting at index 4 or later passes,
            // for example typing at the end of "+375 29" with dstart 7.
            if (dstart >= 4) {
                return@InputFilter null
            }
            // An edit starting inside the first four characters returns the span it would replace,
            // so the old characters stay and the input is dropped.
            return@InputFilter dest.subSequence(dstart, dend)
        })
        binding.phoneInput.addTextChangedListener(inputPhoneWatcher)
        binding.phoneInput.setOnClickListener {
            binding.phoneInputField.setError("")
        }
        binding.showDisclaimer.setOnClickListener {
            showDisclaimerDialog()
        }
        binding.validatePhone.setOnClickListener {
            val phone = binding.phoneInput.text.toString()
            val formatedPhone = validationVM.formatPhone(phone)
            val validationResp = validationVM.preValidatePhone(formatedPhone)
            // preValidatePhone returns -1 when the number passes, otherwise a string resource id
            // shown as the field's error.
            if ((validationResp) != -1) {
                binding.phoneInputField.setError(getString(validationResp))
                binding.phoneInput.requestFocus()
            } else {
                // The keyboard is hidden only after a number passes; on failure focus returns to
                // the input instead.
                validationVM.validate(formatedPhone)
                (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(binding.phoneInput.windowToken, 0)
            }
        }
        binding.close.setOnClickListener {
            sharedVM.exitPhoneValidationStep()
        }
    }

    private fun showErrorMessage(msg: String?) {
        binding.phoneInputField.setError(msg)
    }

    private fun showDisclaimerDialog() {
        // Not cancelable, so back presses and outside taps do not close it; only the close view in
        // the custom layout dismisses it.
        val dialog = AlertDialog.Builder(context!!)
            .setCancelable(false)
            .setView(R.layout.dialog_verification_disclaimer)
            .create()
        dialog.show()
        // Looked up after show() because the dialog installs its content view when shown; before
        // that the lookup returns null and the !! would throw.
        val closeButton = dialog.findViewById<ImageView>(R.id.close)!!
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
    }
}
