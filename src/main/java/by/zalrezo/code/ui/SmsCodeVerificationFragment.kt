/*
 * Runs the screen where the user enters an SMS code sent to a phone number, reading the token,
 * phone number and source from the fragment arguments that newInstance sets. Dagger injection in
 * onSetupViews supplies the view model factory, the SMS consent handler, the tracker and the
 * feature provider. While the fragment is started, it listens for incoming messages and puts their
 * digits into the input. Button taps go to the view model, and its live data drive snackbars,
 * input errors, button progress and the resend timer. A successful check finishes the host
 * activity with RESULT_OK and the phone number, closing finishes it with RESULT_CANCELED, and the
 * change-number link opens phone verification instead.
 */
package by.zalrezo.code.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics14.VerificationListener
import by.zalrezo.code.R
import code.verification.di.CodeVerificationDependencies
import code.verification.di.DaggerCodeVerificationComponent
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.ktx.setMaxLength
import by.zalrezo.core.android.utils.Android
import by.zalrezo.mediator.api.CodeVerificationFeatureApi
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.sharedmodels.entity.SpanContent
import androidx.core.content.ContextCompat as ContextColors
import config.BuildConfig
import app.mediator.FeatureProvider
import app.format2.SpanFormatter
import app.fragment.ViewBindingFragment
import app.di4.fragmentDependencies
import javax.inject.Inject
import app.sms.SmsConsentHandler
import app.sms.SmsListener
import ui.snackbar.SnackbarHelper
import textwatcher.SimpleTextWatcher

/**
 * Implements SmsListener so that the consent handler, which gets this fragment in startListening,
 * can pass received message text to onSmsReceived.
 */
class SmsCodeVerificationFragment : ViewBindingFragment(), SmsListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first access with the injected factory, so injection must be done before
     * onViewCreated reaches observeViewModel.
     */
    private val viewModel: SmsCodeVerificationVM by viewModels { viewModelFactory }

    @Inject
    lateinit var smsRetrieverClient: SmsConsentHandler

    @Inject
    lateinit var tracker: VerificationListener

    @Inject
    lateinit var mediator: FeatureProvider

    private val close by bindView<ImageView>(R.id.close)
    private val smsCodeInput by bindView<InputView>(R.id.smsCodeInputField)
    private val verifyCode by bindView<ProgressButton>(R.id.verifyCode)
    private val phone by bindView<TextView>(R.id.phone)
    private val requestCode by bindView<ProgressButton>(R.id.requestCode)
    private val openHelpCenter by bindView<TextView>(R.id.openHelpCenter)

    /**
     * Each argument is read lazily, so a missing token or phone number throws
     * IllegalArgumentException with the given message on first use, not when the fragment is
     * created.
     */
    private val token: String by lazy { requireNotNull(arguments?.getString(TOKEN)) { "Token must be set when start SmsCodeVerificationFragment" } }
    private val phoneNum: String by lazy { requireNotNull(arguments?.getString(PHONE_NUM)) { "Phone number must be set when start SmsCodeVerificationFragment" } }
    /**
     * An unknown source name falls back to PHONE_NUMBER_VERIFICATION instead of failing; only a
     * missing argument throws.
     */
    private val source: CodeVerificationFeatureApi.SOURCE by lazy {
        val source = requireNotNull(arguments?.getString(SOURCE)) { "Source must be set when start SmsCodeVerificationFragment" }
        try {
            CodeVerificationFeatureApi.SOURCE.valueOf(source)
        } catch (e: Throwable) {
            CodeVerificationFeatureApi.SOURCE.PHONE_NUMBER_VERIFICATION
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tracker is lateinit, so it must already be injected here, or this call throws
        // UninitializedPropertyAccessException.
        tracker.onVerificationPageViewed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.code_sms_verification_fragment, container, false)

    override fun onStart() {
        super.onStart()
        // Listening is registered here and removed in onStop, so messages reach onSmsReceived only
        // while the fragment is started. The consent request uses SMS_CONSENT_REQUEST, which
        // onActivityResult checks for.
        smsRetrieverClient.startListening(listener = this)
        smsRetrieverClient.startConsent(this, BuildConfig.BRAND, SMS_CONSENT_REQUEST)
    }

    override fun onSmsReceived(sms: String?) {
        // Only digits are kept, so a message "Code: 4821." becomes "4821"; a null message gives
        // empty text.
        smsCodeInput.editText.setText(sms?.filter { it.isDigit() })
    }

    override fun onStop() {
        super.onStop()
        smsRetrieverClient.stopListening(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupClickListeners and setupPhoneLabel each add a watcher to the same input, so every
        // edit both clears the error and updates the verify button.
        setupClickListeners()
        setupPhoneLabel()
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, and a declined consent dialog, are ignored.
        if (requestCode == SMS_CONSENT_REQUEST && resultCode == Activity.RESULT_OK) {
            smsRetrieverClient.handleResult(data)
        }
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Builds the component from the dependencies found for this fragment and the parsed
        // source, then fills the @Inject fields.
        DaggerCodeVerificationComponent.builder()
            .create(
                dependencies = fragmentDependencies().get(CodeVerificationDependencies::class.java) as CodeVerificationDependencies,
                source = source,
            )
            .inject(this)
    }

    private fun setupClickListeners() = with(this) {
        close.setOnClickListener {
            onCloseClick()
        }
        requestCode.setOnClickListener {
            onRequestCodeClick()
        }
        openHelpCenter.setOnClickListener {
            onHelpClick()
        }
        smsCodeInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the error, so a message from a failed check goes away as soon as
                // the user types.
                smsCodeInput.setError(null)
            }
        })
        // Limits the code field to four characters.
        smsCodeInput.editText.setMaxLength(4)
        // A tap on the field sets the error to an empty string, while the text watcher above
        // passes null.
        smsCodeInput.editText.setOnClickListener {
            clearInputError()
        }
        verifyCode.setOnClickListener {
            onVerifyClick()
        }
    }

    private fun clearInputError() {
        smsCodeInput.setError("")
    }

    private fun onVerifyClick() {
        tracker.onConfirmClick()
        Android.hideKeyboardForView(view)
        // Turned off before the request so that repeated taps do not send the same code again; the
        // button's spinner is driven separately by verifyingLive.
        verifyCode.isClickable = false
        viewModel.verifySmsCode(smsCodeInput.editText.text.toString())
    }

    private fun onCloseClick() {
        tracker.onCloseClick()
        // The caller gets a cancel with no data.
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    private fun onRequestCodeClick() {
        tracker.onNewCodeClick()
        // The request button's spinner follows loadingLive, not this click.
        viewModel.requestCode()
    }

    private fun onHelpClick() {
        tracker.onBackClick()
        // Without an attached context, nothing opens.
        context?.let {
            startActivity(
                WebViewActivity.createIntent(
                    it,
                    HELP_URL
                )
            )
        }
    }

    private fun observeViewModel() = with(this) {
        // Called on every onViewCreated, so a recreated view starts verification again with the
        // same token and phone number. The observers use viewLifecycleOwner, so they stop with the
        // view and are added again each time.
        viewModel.startVerification(token, phoneNum)

        viewModel.countdownLive.observe(viewLifecycleOwner) { showSnackbarForMessage(it) }
        viewModel.errorLive.observe(viewLifecycleOwner) { showErrorSnackbar(it) }
        viewModel.secondaryHintLive.observe(viewLifecycleOwner) { showSpanErrorSnackbar(it) }
        viewModel.retryTimeLive.observe(viewLifecycleOwner) { showInputError(it) }
        viewModel.hintLive.observe(viewLifecycleOwner) { showSpanInputError(it) }
        viewModel.loadingLive.observe(viewLifecycleOwner) { setRequestButtonLoading(it) }
        viewModel.verifyingLive.observe(viewLifecycleOwner) { setVerifyButtonLoading(it) }
        // The success value itself is ignored; any emission finishes the screen.
        viewModel.successLive.observe(viewLifecycleOwner) { finishWithPhone() }
        viewModel.timerLive.observe(viewLifecycleOwner) { showTimerResource(it) }
    }

    private fun showSnackbarForMessage(res: Resource<Int>) {
        // A resource with null data is skipped, so such an emission shows nothing; the other
        // handlers below do the same.
        val text = res.data ?: return
        SnackbarHelper.showTextInView(view, getString(text))?.show()
    }

    private fun showErrorSnackbar(res: Resource<Throwable>) {
        val error = res.data ?: return
        SnackbarHelper.showErrorInView(view, error)?.show()
    }

    private fun showSpanErrorSnackbar(content: Resource<SpanContent>) {
        val spandContent = content.data ?: return
        // An empty span text falls back to the general error string instead of an empty snackbar.
        if (spandContent.text.isNotEmpty())
            SnackbarHelper.showSpanInView(view, spandContent)?.show()
        else
            SnackbarHelper.showTextInView(view, getString(by.zalrezo.resources.R.string.error_general))?.show()
    }

    private fun showInputError(retryRes: Resource<Int>) {
        // The data is a string resource id; null data leaves the current error in place.
        retryRes.data?.let { smsCodeInput.setError(getString(it)) }
    }

    private fun showSpanInputError(content: Resource<SpanContent>) {
        val spandContent = content.data ?: return
        // Non-empty span content is shown as styled text in the input's error; empty content shows
        // the general error string.
        smsCodeInput.setError(
            if (spandContent.text.isNotEmpty())
                SpanFormatter.buildSpannedText(spandContent)
            else
                getString(by.zalrezo.resources.R.string.error_general)
        )
    }

    private fun setRequestButtonLoading(loading: Boolean) {
        requestCode.setProgressVisible(loading)
    }

    private fun setVerifyButtonLoading(loading: Boolean) {
        verifyCode.setProgressVisible(loading)
    }

    private fun finishWithPhone() {
        val data = Intent()
        // The caller reads the verified number from the phone_number_key extra.
        data.putExtra("phone_number_key", phoneNum)
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    private fun showTimerResource(timeRes: Resource<Pair<Int, Int>>) {
        // The view model's timer resource carries no loading state: it holds the remaining time or
        // null once the wait is over.
        showTimer(timeRes.data)
    }

    private fun showTimer(timer: Pair<Int, Int>?) {
        with(requestCode) {
            // Hides the request button's spinner on every timer emission, so a spinner started by
            // a resend request ends once the timer reports.
            setProgressVisible(false)
            if (timer == null) {
                isEnabled = true
                // A null timer re-enables resending. A pair fills the two placeholders of
                // code_request_timer in order, so (1, 30) passes 1 and then 30.
                text = getString(by.zalrezo.resources.R.string.code_title_new)
            } else {
                isEnabled = false
                text = getString(by.zalrezo.resources.R.string.code_request_timer, timer.first, timer.second)
            }
        }
    }

    private fun openPhoneVerification() {
        context?.let {
            // Maps each source to its phone verification counterpart. Any other source, MFA for
            // one, returns from openPhoneVerification without opening anything or finishing.
            val source = when (source) {
                CodeVerificationFeatureApi.SOURCE.PHONE_NUMBER_VERIFICATION -> PhoneVerificationFeatureApi.SOURCE.OTHER
                CodeVerificationFeatureApi.SOURCE.CHANGE_PHONE -> PhoneVerificationFeatureApi.SOURCE.CHANGE_PHONE
                CodeVerificationFeatureApi.SOURCE.MFA_PHONE_NUMBER_VERIFICATION -> PhoneVerificationFeatureApi.SOURCE.MFA
                CodeVerificationFeatureApi.SOURCE.ACTIVATION_PHONE_NUMBER_VERIFICATION -> PhoneVerificationFeatureApi.SOURCE.ACTIVATION
                else -> return
            }

            startActivity(mediator.phoneVerificationFeatureApi.createIntent(it, source))
            // The host activity finishes without setting a result.
            activity?.finish()
        }
    }

    private fun setupPhoneLabel() = with(this) {

        // Verify is enabled only while the field holds text, so an empty code can't be submitted
        // from the button.
        smsCodeInput.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                verifyCode.isEnabled = !s.isNullOrEmpty()
            }
        })

        // LinkMovementMethod is needed for the ChangeNumberSpan below to receive taps.
        phone.movementMethod = LinkMovementMethod.getInstance()
        val phoneString = SpannableStringBuilder()

        val phoneStyle = StyleSpan(Typeface.BOLD)
        // The builder is still empty here, so the bold span starts at 0. For the phone number
        // "555" it covers "555 ", indices 0 to 4.
        val lastStyledSymbol = phoneString.length
        phoneString.append("$phoneNum ")
        phoneString.setSpan(phoneStyle, lastStyledSymbol, phoneString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // MFA flows show only the number, with no change link.
        if (source != CodeVerificationFeatureApi.SOURCE.MFA) {
            // The brand green is used when a context is attached, plain green otherwise.
            val changeNumberStyle = context?.let {
                ForegroundColorSpan(ContextColors.getColor(it, by.zalrezo.re.ui.R.color.zalrezo_green))
            } ?: ForegroundColorSpan(Color.GREEN)

            val changeNumberStart = phoneString.length
            // Built with no color and no underline, so the ForegroundColorSpan set below supplies
            // the color and the link text is not underlined.
            val spannableChangeNumber = ChangeNumberSpan(colorInt = null, underline = false)
            // fromIndex equals changeNumberStart, so both spans cover exactly the appended
            // change-number text, from index 4 to the end in the "555" example.
            val fromIndex = phoneString.length
            phoneString.append(getString(by.zalrezo.resources.R.string.code_change_number))
            phoneString.setSpan(
                spannableChangeNumber, fromIndex, phoneString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            phoneString.setSpan(changeNumberStyle, changeNumberStart, phoneString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        phone.text = phoneString
    }

    companion object {
        private const val SMS_CONSENT_REQUEST = 1000
        private const val HELP_URL = "https://support.classifieds.example/hc/ru/sections/360000114885"
        /**
         * Argument keys shared by newInstance and the lazy properties.
         */
        private const val SOURCE = "SOURCE"
        private const val TOKEN = "TOKEN"
        private const val PHONE_NUM = "PHONE_NUM"

        fun newInstance(
            token: String,
            phoneNum: String,
            source: CodeVerificationFeatureApi.SOURCE
        ): Fragment =
            SmsCodeVerificationFragment().apply {
                arguments = bundleOf(
                    SOURCE to source.toString(),
                    TOKEN to token,
                    PHONE_NUM to phoneNum
                )
            }
    }

    /**
     * Inner so that onClick can reach the fragment's openPhoneVerification.
     */
    private inner class ChangeNumberSpan(
        private val colorInt: Int?,
        private val underline: Boolean,
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            openPhoneVerification()
        }

        override fun updateDrawState(ds: TextPaint) {
            // A null colorInt leaves the paint color as other spans set it.
            colorInt?.let { ds.color = it }
            ds.isUnderlineText = underline
        }

    }
}
