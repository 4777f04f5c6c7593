/*
 * Shows the phone-entry step of verification. The user types into a masked field, the view model
 * checks the number on every edit, and on confirm it requests a code whose token hands control to
 * the host VerificationActivity for code entry. Dagger injection in onSetupViews supplies the view
 * model factory and the tracker, so it must come before either is used. The view model's LiveData
 * drive the button state, a progress state that hides the keyboard, and several one-shot error
 * channels shown as snackbars or field errors. The launch source, read from the arguments, picks
 * the titles, the disclaimer and whether Skip is shown.
 */
package by.zalrezo.phoneverification.ui.phone

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi.SOURCE
import by.zalrezo.phoneverification.R
import by.zalrezo.phoneverification.ui.VerificationActivity
import by.zalrezo.resources.R.string
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.sharedmodels.entity.SpanContent
import javax.inject.Inject
import phoneverification.tracking.FeedbackTracker
import app.format2.SpanFormatter
import phoneverification2.DaggerPhoneVerificationComponent
import phoneverification2.PhoneVerificationDependencies
import phonemask.MaskedPhoneWatcher
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import ui.snackbar.SnackbarHelper

class PhoneValidationFragment : ViewBindingFragment() {

    private val close: ImageView by bindView(R.id.close)
    private val header: TextView by bindView(R.id.header)
    private val phoneInput: InputView by bindView(R.id.phoneInput)
    private val validatePhone: Button by bindView(R.id.validatePhone)
    private val openHelpCenter: TextView by bindView(R.id.openHelpCenter)
    private val skip: Button by bindView(R.id.skip)
    private val disclaimer: TextView by bindView(R.id.disclaimer)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tracker: FeedbackTracker

    /**
     * Resolved on first access through the injected factory and scoped to this fragment, so it
     * outlives configuration changes. Reading it before injection fails on the lateinit factory.
     */
    private val viewModel by viewModels<PhoneValidationVM> { viewModelFactory }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.phver_phone_validation_fragment, container, false)

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen from the background tracks another
        // opening.
        tracker.trackScreenOpened()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered first and bound to viewLifecycleOwner, so they are dropped with
        // the view and registered again when it is recreated.
        observeViewModel()
        setUpListeners()
        setUpTexts()
    }

    private fun setUpListeners() {
        // The masking watcher is added before the two watchers below, and the field notifies them
        // in that registration order.
        val maskWatcherPhone = MaskedPhoneWatcher(phoneInput.editText, PHONE_PATTERN)
        phoneInput.editText.addTextChangedListener(maskWatcherPhone)
        phoneInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the field's full current text, mask characters included, rather than s,
                // and lets the view model decide validity, which comes back through phoneValid to
                // toggle the button.
                viewModel.checkPhone(phoneInput.editText.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        skip.setOnClickListener {
            tracker.trackSkip()
            // If the host is not a VerificationActivity, the safe cast yields null and the tap
            // does nothing.
            getVerificationActivity()?.cancelVerification()
        }
        // Skip appears only when the screen was opened for ACTIVATION; every other source,
        // including the OTHER fallback, hides it.
        skip.isVisible = source == SOURCE.ACTIVATION
        openHelpCenter.setOnClickListener {
            // With no context, as after detaching, the tap is a no-op.
            this.context?.let { context ->
                this.startActivity(WebViewActivity.createIntent(context, SUPPORT_LINK))
            }
        }
        validatePhone.setOnClickListener {
            tracker.trackValidatePhone()
            // Sends the displayed text as is; the outcome arrives later through codeTokenEvent or
            // one of the error events.
            viewModel.sendCode(phoneInput.editText.text.toString())
        }
        close.setOnClickListener {
            tracker.trackClose()
            getVerificationActivity()?.cancelVerification()
        }
        phoneInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit, including those made by the mask watcher, clears the shown error, so
                // an error from an earlier attempt disappears as soon as the text changes.
                phoneInput.setError(null)
            }

        })
    }

    private fun getVerificationActivity(): VerificationActivity? =
        this.activity as? VerificationActivity

    private fun observeViewModel() {
        // Both validationState and phoneValid write the button's enabled flag, so whichever emits
        // last decides it.
        viewModel.validationState.observe(viewLifecycleOwner, ::handleState)
        viewModel.phoneValid.observe(viewLifecycleOwner, ::setValidateEnabled)
        viewModel.errorCodeEvent.observe(
            viewLifecycleOwner,
            ::showErrorSnackbar
        )
        viewModel.errorMessageEvent.observe(
            viewLifecycleOwner,
            ::showSpanSnackbar
        )
        viewModel.errorLabelEvent.observe(
            viewLifecycleOwner,
            ::showSpanError
        )
        viewModel.phoneFormatErrorEvent.observe(viewLifecycleOwner, ::showErrorText)
        viewModel.codeTokenEvent.observe(viewLifecycleOwner, ::onVerificationSuccess)
    }

    private fun showErrorSnackbar(resource: Resource<Int>) {
        // Events whose data is null are ignored; the same guard opens each handler below.
        val messageRes = resource.data ?: return
        SnackbarHelper.showSnackbar(
            view,
            getString(messageRes)
        )?.show()
    }

    private fun showSpanSnackbar(resource: Resource<SpanContent>) {
        val content = resource.data ?: return
        SnackbarHelper.showSnackbar(
            view,
            SpanFormatter.buildSpannedText(content)
        )?.show()
    }

    private fun showSpanError(resource: Resource<SpanContent>) {
        val content = resource.data ?: return
        context?.let {
            // Links inside the content become tappable and are routed to openLink with the same
            // context.
            val spanContent =
                SpanFormatter.buildSpannedText(content, true, it) { link ->
                    openLink(it, link)
                }

            phoneInput.setError(spanContent)
            // The Material error TextView gets LinkMovementMethod so the links in the spanned
            // error respond to taps; without it the links would only render.
            phoneInput.inputLayout.findViewById<TextView>(com.google.android.material.R.id.textinput_error).apply {
                this.linksClickable = true
                this.movementMethod = LinkMovementMethod.getInstance()
            }
            // A missing header is tracked as an empty string.
            viewModel.trackErrorViewedEvent(content.header.orEmpty(), content.text)
        }
    }

    private fun openLink(context: Context, link: String) {
        // The click is tracked before the web page opens.
        viewModel.trackErrorClickEvent()
        startActivity(WebViewActivity.createIntent(context, link))
    }

    private fun showErrorText(resource: Resource<Int>) {
        val messageRes = resource.data ?: return
        phoneInput.setError(getString(messageRes))
    }

    private fun onVerificationSuccess(resource: Resource<String>) {
        val codeToken = resource.data ?: return
        // The token is passed together with the field's current masked text, so the code screen
        // gets the number as it was displayed.
        getVerificationActivity()?.startCodeVerification(
            codeToken,
            phoneInput.editText.text.toString()
        )
    }

    private fun handleState(validationState: PhoneValidationVM.ValidationState) {
        render(validationState)
    }

    private fun setValidateEnabled(isEnabled: Boolean) {
        validatePhone.isEnabled = isEnabled
    }

    private fun render(viewState: PhoneValidationVM.ValidationState) {
        // Data re-enables the button even if phoneValid last reported false. The last emitted
        // value wins.
        when (viewState) {
            PhoneValidationVM.ValidationState.Data -> {
                validatePhone.isEnabled = true
            }
            PhoneValidationVM.ValidationState.Progress -> {
                // Progress blocks a second submit and hides the keyboard, using the field's window
                // token with no flags.
                validatePhone.isEnabled = false
                (this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                    this.phoneInput.editText.windowToken,
                    0
                )
            }
        }
    }

    // A missing or unknown source falls back to OTHER.
    private val source by lazy {
        try {
            // An argument of ACTIVATION parses to SOURCE.ACTIVATION. valueOf matches names
            // exactly, so any other spelling throws and is caught below.
            SOURCE.valueOf(arguments?.getString(KEY_SOURCE) ?: "")
        } catch (e: Throwable) {
            SOURCE.OTHER
        }
    }

    private fun setUpTexts() {
        // ACTIVATION and CHANGE_PHONE get their own titles; every other source uses the generic
        // one.
        this.header.text = when (this.source) {
            SOURCE.ACTIVATION -> getString(string.phver_validation_activation_title)
            SOURCE.CHANGE_PHONE -> getString(string.phver_validation_change_phone_title)
            else -> getString(string.phver_validation_title)
        }

        // Only CHANGE_PHONE swaps the disclaimer for a hint.
        this.disclaimer.text = when (source) {
            SOURCE.CHANGE_PHONE -> getString(string.phver_validation_change_phone_hint)
            else -> getString(string.phver_validation_disclaimer)
        }
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Builds the component from the host-provided PhoneVerificationDependencies and the parsed
        // source, then fills both @Inject fields. The cast throws if the lookup returns anything
        // else.
        DaggerPhoneVerificationComponent.builder().create(
            fragmentDependencies()[PhoneVerificationDependencies::class.java] as PhoneVerificationDependencies,
            source
        ).injectPhoneValidationFragment(this)
    }

    companion object {
        private const val KEY_SOURCE = "key_source"
        private const val PHONE_PATTERN = "+375 [00] [000]-[00]-[00]"
        private const val SUPPORT_LINK = "https://support.example/hc/ru/sections/360000114885"

        /**
         * Stores the source in its string form, which source parses back with valueOf, so the two
         * forms must match.
         */
        fun newInstance(source: SOURCE): Fragment = PhoneValidationFragment().apply {
            arguments = bundleOf(KEY_SOURCE to source.toString())
        }
    }
}
