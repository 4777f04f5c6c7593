/*
 * Runs the email/password sign-up screen, either as a private person or as a company, or through a
 * social network login, and reports every user action to a RegistrationVM. The VM's LiveData
 * streams flow back through the observers set in setupViewModel: they set field errors, the top
 * error banner, the password rule list, the register button state and the screen state that
 * SignupActivity shows. Editing any credential field, or ticking the rules box, calls
 * validateCredentials; leaving a field calls the matching unfocus handler. The focus handlers are
 * installed in onResume and removed in onPause. Results from the MFA screen and from social login
 * both come back through onActivityResult.
 */
package by.zalrezo.signup.ui.registration

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R as ResR
import by.zalrezo.signup.R
import by.zalrezo.signup.ui.SignupActivity
import by.zalrezo.signup.ui.activation.ActivationActivity
import by.zalrezo.signup.ui.widget.SignupAdvantagesView
import com.google.android.material.snackbar.Snackbar
import textwatcher.SimpleTextWatcher
import javax.inject.Inject
import kotlinx.coroutines.launch
import m6.DependencyLocator
import o6.SpanErrorFormatter
import by.zalrezo.signup.analytics.SignupTracker
import vl.SnackbarFactory
import vo.SignupComponentFactory
import by.zalrezo.signup.di.SignupFeatureDependencies
import by.zalrezo.re.mediator.Mediator
import yb.MfaRouter
import zo.SocialLoginClient

class RegistrationFragment : BaseFragment() {

    /**
     * Each view field is a delegate from bindView keyed by a layout id, so it refers to views of
     * the layout inflated in onCreateView.
     */
    private val help by bindView<Button>(R.id.r)
    private val register by bindView<Button>(R.id.E)
    private val socialTitle by bindView<View>(R.id.M)
    private val socialNetworkContainer by bindView<View>(R.id.L)
    private val registerGoogle by bindView<View>(R.id.q)
    private val registerApple by bindView<View>(R.id.d)
    private val registerMailRu by bindView<View>(R.id.s)
    private val registerYandex by bindView<View>(R.id.W)
    private val email by bindView<InputView>(R.id.l)
    private val password by bindView<InputView>(R.id.y)
    private val passwordConfirm by bindView<InputView>(R.id.v)
    private val company by bindView<RadioButton>(R.id.f)
    private val companyContainer by bindView<View>(R.id.g)
    private val privateButton by bindView<RadioButton>(R.id.B)
    private val privateContainer by bindView<View>(R.id.C)
    private val advantages by bindView<SignupAdvantagesView>(R.id.c)
    private val passwordRules by bindView<TextView>(R.id.z)
    private val rules by bindView<CheckBox>(R.id.G)
    private val rulesText by bindView<TextView>(R.id.H)
    private val scrollView by bindView<ScrollView>(R.id.j)
    private val constraint by bindView<ConstraintLayout>(R.id.h)
    private val topError by bindView<View>(R.id.T)
    private val topErrorText by bindView<TextView>(R.id.U)

    /**
     * Assigned in setupViewModel; every listener and observer below reads it, so it must be set
     * before any of them runs.
     */
    private lateinit var registrationVM: RegistrationVM

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var signupTracker: SignupTracker

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var socialLoginClient: SocialLoginClient

    override fun onInject() {
        super.onInject()
        SignupComponentFactory.builder()
                .api(DependencyLocator.findDependencies(this)[SignupFeatureDependencies::class.java] as SignupFeatureDependencies)
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.l, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created first because the listeners installed by the later steps call
        // into registrationVM.
        setupViewModel()
        setupActionsButtonListeners()
        setupRegisterRules()
        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for MFA_REQUEST_CODE ends sign-up. A cancelled MFA result, like
        // every other request code, goes to the social login client below.
        if (requestCode == MFA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            // Any other result is handed to the social login client
            fragmentScope.launch {
                // Each result the client emits is passed to registerSocialNetwork. The collection
                // runs in fragmentScope, so it is tied to that scope's lifetime.
                socialLoginClient.handleActivityResult(requestCode, resultCode, data)
                        .collect { registrationVM.registerSocialNetwork(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The client is only initialised when a context is attached; with no context this returns
        // without calling init.
        socialLoginClient.init(context ?: return)
    }

    private fun setupViews() {
        signupActivity()?.showContent()
        val textWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Any edit to a credential field clears a visible top error before revalidating,
                // so a server error does not outlive the input that caused it.
                if (topError.isVisible) topError.isVisible = false
                validate()
            }
        }
        password.editText.addTextChangedListener(textWatcher)
        passwordConfirm.editText.addTextChangedListener(textWatcher)
        email.editText.addTextChangedListener(textWatcher)
        // Tapping the rules text flips the checkbox, and that fires the checked listener below,
        // which revalidates.
        rulesText.setOnClickListener { rules.isChecked = rules.isChecked.not() }
        rules.setOnCheckedChangeListener { _, _ -> validate() }
        // Needed so that link spans produced by SpanErrorFormatter in the top error can be
        // clicked.
        topErrorText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupViewModel() {
        // Scoped to this fragment through the injected factory, so the same VM instance is
        // returned while the fragment's ViewModelStore lives.
        registrationVM = ViewModelProvider(this, viewModelFactory)[RegistrationVM::class.java]
        registrationVM.showPassword.observe(viewLifecycleOwner) {
            if (it) showPassword() else hidePassword()
        }
        registrationVM.errorLogin.observe(viewLifecycleOwner) {
            signupActivity()?.showContent()
            // The server text is turned into a span whose links open in WebViewActivity through
            // openLink. The plain-text errors for the same field arrive separately as string
            // resources through errorLoginInt.
            email.error = SpanErrorFormatter.format(it.content, true) { openLink(it) }
        }
        registrationVM.errorLoginInt.observe(viewLifecycleOwner) {
            // The resource-based error events are skipped once marked handled. A null content
            // clears the field error, because the let yields null.
            if (it.isHandled) return@observe
            email.error = it.content?.let { getString(it) }
        }
        registrationVM.errorPassword.observe(viewLifecycleOwner) {
            signupActivity()?.showContent()
            password.error = SpanErrorFormatter.format(it.content, true) { openLink(it) }
        }
        registrationVM.errorPasswordInt.observe(viewLifecycleOwner) {
            if (it.isHandled) return@observe
            password.error = it.content?.let { getString(it) }
        }
        registrationVM.errorPasswordConfirm.observe(viewLifecycleOwner) {
            signupActivity()?.showContent()
            passwordConfirm.error = SpanErrorFormatter.format(it.content, true) { openLink(it) }
        }
        registrationVM.errorTop.observe(viewLifecycleOwner) {
            if (it.isHandled) return@observe
            val content = it.content
            signupActivity()?.showContent()
            // The banner is shown only for non-null content; a null event hides it.
            topError.isVisible = content != null
            topErrorText.text = SpanErrorFormatter.format(content, true) { openLink(it) }
        }
        registrationVM.errorPasswordConfirmInt.observe(viewLifecycleOwner) {
            if (it.isHandled) return@observe
            passwordConfirm.error = it.content?.let { getString(it) }
        }
        registrationVM.state.observe(viewLifecycleOwner) { showState(it) }
        registrationVM.registerButtonEnabled.observe(viewLifecycleOwner) {
            register.isEnabled = it
        }
        registrationVM.isPrivate.observe(viewLifecycleOwner) {
            // Both radios are set from the one value, so exactly one is checked. Social sign-up
            // options are shown only for private accounts.
            privateButton.isChecked = it
            company.isChecked = !it
            socialNetworkContainer.isVisible = it
            socialTitle.isVisible = it
        }
        registrationVM.passwordRules.observe(viewLifecycleOwner) {
            setupPasswordRules(it)
        }
        registrationVM.showMfa.observe(viewLifecycleOwner) {
            val context = context ?: return@observe
            // Returns with nothing started when the fragment is detached or the event carries no
            // data.
            val mfa = it.content ?: return@observe
            val intent = mediator.mfaRouter().createMfaIntent(context, mfa.token, mfa.login, MfaRouter.MfaMode.MFA)
            // The request code lets onActivityResult tell the MFA result apart from social login
            // results.
            startActivityForResult(intent, MFA_REQUEST_CODE)
        }
        registrationVM.errorSnack.observe(viewLifecycleOwner) {
            val message = it.content ?: return@observe

            // makeText may return null, for example when there is no view, and then nothing is
            // shown.
            SnackbarFactory.makeText(view, getString(message), Snackbar.LENGTH_LONG)?.show()
        }
    }

    private fun openLink(link: String) {
        val context = context ?: return
        startActivity(WebViewActivity.createIntent(context, link))
    }

    /**
     * Maps each VM state to the host activity: progress while loading, content when idle, the
     * retryable error screen for ErrorState, and a snackbar for span errors. PlainEmailState and
     * CompanyEmailState open activation for the entered email; EmptyEmailState completes sign-up
     * at once.
     */
    private fun showState(state: RegistrationVM.RegistrationState) {
        when (state) {
            is RegistrationVM.RegistrationState.LoadingState -> signupActivity()?.showProgress()
            RegistrationVM.RegistrationState.IdleState -> signupActivity()?.showContent()
            is RegistrationVM.RegistrationState.ErrorState -> showError(state.error)
            is RegistrationVM.RegistrationState.SpannableErrorState -> {
                signupActivity()?.showContent()
                SnackbarFactory.makeSpannedText(view, state.errorSpan, Snackbar.LENGTH_LONG)?.show()
            }
            is RegistrationVM.RegistrationState.Success.PlainEmailState -> {
                signupActivity()?.showContent()
                activity?.let {
                    startActivity(ActivationActivity.createIntent(it, state.email))
                }
            }
            is RegistrationVM.RegistrationState.Success.CompanyEmailState -> {
                signupActivity()?.showContent()
                activity?.let {
                    // Tracking and navigation happen only while an activity is attached, so a
                    // detached fragment records no selection.
                    signupTracker.trackCompanyEmailSelected(state.isCompany)
                    it.startActivity(ActivationActivity.createCompanyIntent(it, state.email))
                }
            }
            is RegistrationVM.RegistrationState.Success.EmptyEmailState -> finish()
        }
    }

    private fun setupActionsButtonListeners() {
        // Tapping either container row reports the choice, and the isPrivate observer then updates
        // both radios.
        privateContainer.setOnClickListener { registrationVM.isCompanyChanged(false) }
        companyContainer.setOnClickListener { registrationVM.isCompanyChanged(true) }
        advantages.setOnCloseClickListener { advantages.isVisible = false }
        help.setOnClickListener {
            context?.let {
                signupTracker.trackSupportClick()
                startActivity(
                        WebViewActivity.createIntent(
                                it, "https://support.classifieds.example/hc/ru"
                        )
                )
            }
        }
        register.setOnClickListener { register() }
        registerGoogle.setOnClickListener { socialLoginClient.startLogin(this, SocialLoginClient.Network.GOOGLE) }
        registerApple.setOnClickListener { socialLoginClient.startLogin(this, SocialLoginClient.Network.APPLE) }
        registerMailRu.setOnClickListener { socialLoginClient.startLogin(this, SocialLoginClient.Network.MAIL_RU) }
        registerYandex.setOnClickListener { socialLoginClient.startLogin(this, SocialLoginClient.Network.YANDEX) }
        // Only the GOOGLE button is hidden when the client reports it unavailable; the other
        // networks are always shown inside the social container.
        registerGoogle.isVisible = socialLoginClient.isAvailable(SocialLoginClient.Network.GOOGLE)
        company.setOnCheckedChangeListener { _, isChecked -> registrationVM.isCompanyChanged(isChecked) }
        // The VM toggles its showPassword value, and the observer calls showPassword or
        // hidePassword.
        password.setOnRightIconClickListener {
            registrationVM.onPasswordShowClick()
        }
    }

    /**
     * Builds one coloured line per rule: done rules use color.j and pending ones color.B. Each
     * span starts at the length before the separator newline is added. For rules "A" then "B", the
     * first span covers 0..1 and the second covers 1..3, which is "\nB".
     */
    private fun setupPasswordRules(ruleList: List<RegistrationVM.PasswordRule>) {
        val passwordRulesFormatted = SpannableStringBuilder()
        // Without a context the method returns early and the previous rules text stays.
        val context = context ?: return
        ruleList.forEach {
            val color = if (it.isDone) UiR.color.j else UiR.color.B
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context,color))
            val startSpan = passwordRulesFormatted.length
            if (passwordRulesFormatted.isNotEmpty()) passwordRulesFormatted.append('\n')
            // The text shown for a rule is the string resource held in its email property.
            passwordRulesFormatted.append(getString(it.email))
            passwordRulesFormatted.setSpan(colorSpan, startSpan, passwordRulesFormatted.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        passwordRules.text = passwordRulesFormatted
    }

    private fun setupRegisterRules() {
        // The trailing space separates the prefix from the clickable agreement text that follows.
        val spannable = SpannableStringBuilder(getString(ResR.string.Jj) + " ")
        // Falls back to Color.GREEN when no activity is attached.
        val linkColor = activity?.let { ContextCompat.getColor(it, UiR.color.j) } ?: Color.GREEN

        // With a null colour and no underline, the span leaves the text colour to the
        // ForegroundColorSpan below and draws no underline.
        val userAgreementSpan = UserAgreementSpan(null, false, this)
        // Captured before the agreement text is appended, so the clickable span below covers
        // exactly that text.
        val start = spannable.length

        // Arguments are evaluated left to right, so the start is read before the append in the
        // last argument. For a 6-character prefix and 10-character link text the range is 6..16.
        spannable.setSpan(
                ForegroundColorSpan(linkColor), spannable.length,
                spannable.let { it.append(getString(ResR.string.Ij)); it.length }, 17
        )

        spannable.setSpan(userAgreementSpan, start, spannable.length, 17)

        rulesText.text = spannable
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        rulesText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun hidePassword() {
        // Both password fields are masked together; only the first field carries the visibility
        // toggle icon.
        password.transformationMethod = PasswordTransformationMethod()
        passwordConfirm.transformationMethod = PasswordTransformationMethod()
        password.rightIcon = context?.let { ContextCompat.getDrawable(it, UiR.drawable.M) }
    }

    private fun showPassword() {
        // A null transformation method shows the text in plain form.
        password.transformationMethod = null
        passwordConfirm.transformationMethod = null
        password.rightIcon = context?.let { ContextCompat.getDrawable(it, UiR.drawable.N) }
    }

    private fun signupActivity() = activity as? SignupActivity

    private fun showError(error: Throwable) {
        // Retry runs register again with whatever the fields hold at that moment.
        signupActivity()?.setOnRetryClickListener { register() }
        signupActivity()?.showError(error)
    }

    /**
     * Called from onPause, so focus changes while the fragment is paused do not reach the VM.
     */
    private fun removeCredentialsFocusChangeListener() {
        email.editText.onFocusChangeListener = null
        password.editText.onFocusChangeListener = null
        passwordConfirm.editText.onFocusChangeListener = null
    }

    private fun addCredentialsFocusChangeListener() {
        email.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus.not()) registrationVM.onEmailUnfocus(email.editText.text.toString())
        }
        password.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus.not()) registrationVM.onPasswordUnfocus(password.editText.text.toString())
            else scrollView.smoothScrollTo(0, password.top)
        }
        passwordConfirm.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus.not())
                // Both values are passed so that the VM has the password and its confirmation
                // together when the confirm field loses focus.
                registrationVM.onConfirmPasswordUnfocus(password.editText.text.toString()
                    , passwordConfirm.editText.text.toString())
        }
        passwordConfirm.editText.setOnEditorActionListener { _, actionID, _ ->
            if (actionID == EditorInfo.IME_ACTION_DONE) {
                register()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun finish() {
        // Does nothing when the host is not a SignupActivity.
        signupActivity()?.finishWithSuccess()
    }

    override fun onPause() {
        super.onPause()
        // Clears the retry callback so the host holds no reference to this fragment's register
        // while paused.
        signupActivity()?.setOnRetryClickListener(null)
        removeCredentialsFocusChangeListener()
    }

    override fun onResume() {
        super.onResume()
        addCredentialsFocusChangeListener()
    }

    private fun register() {
        // Sends the current field text, the company radio state and the rules checkbox. validate
        // below sends the same fields except the company flag.
        registrationVM.register(
            email.editText.text.toString(),
            password.editText.text.toString(),
            passwordConfirm.editText.text.toString(),
            company.isChecked,
            rules.isChecked
        )
    }

    /**
     * Public because UserAgreementSpan calls it. When the fragment is detached it returns before
     * tracking anything.
     */
    fun onUserAgreementClick() {
        val context = context ?: return
        signupTracker.trackAgreementClick()
        val uri = "https://www.classifieds.example/Пользовательское_соглашение.htm"
        context.startActivity(WebViewActivity.createIntent(context, uri))
    }

    private fun validate() {
        registrationVM.validateCredentials(
                email.editText.text.toString(),
                password.editText.text.toString(),
                passwordConfirm.editText.text.toString(),
                rules.isChecked
        )
    }

    override fun onStart() {
        super.onStart()
        // Tracked on every onStart, so returning to the screen records it again.
        signupTracker.trackScreen()
    }

    // Clickable part of the rules text that opens the user agreement
    private class UserAgreementSpan(private val linkColor: Int?, private val underline: Boolean,
                                    private val fragment: RegistrationFragment) : ClickableSpan() {

        /**
         * Delegates to the fragment, which must still be attached for the click to open anything.
         */
        override fun onClick(widget: View) {
            fragment.onUserAgreementClick()
        }

        /**
         * The default link colour and underline are replaced: the colour changes only when
         * linkColor is set, and underlining follows the flag.
         */
        override fun updateDrawState(ds: TextPaint) {
            linkColor?.let { ds.color = it }
            ds.isUnderlineText = underline
        }
    }

    companion object {

        /**
         * Separates the MFA activity result from results handled by the social login client.
         */
        private const val MFA_REQUEST_CODE = 1011

        /**
         * Creates a fragment with no arguments; all state comes from the injected view model.
         */
        fun create() = RegistrationFragment()
    }
}
