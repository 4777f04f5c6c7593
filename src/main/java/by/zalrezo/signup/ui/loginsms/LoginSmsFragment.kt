/*
 * Lets the user type a phone number under a fixed mask and ask for an SMS login code. Typed text
 * and button clicks go to LoginSmsVM through onPhoneChanged and requestCode. LiveData from the
 * view model sets the button's enabled and loading state, shows error snackbars and hands over the
 * token that launches the verification screen. When verification returns, the host activity
 * finishes, with RESULT_OK set only if authorization then reports an authorized user.
 */
package by.zalrezo.signup.ui.loginsms

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.signup.R
import by.zalrezo.re.auth.login.Authorization
import javax.inject.Inject
import m6.DependencyLocator
import nl.PhoneMaskWatcher
import by.zalrezo.signup.analytics.SignupTracker
import vl.SnackbarFactory
import vo.SignupComponentFactory
import by.zalrezo.signup.di.SignupFeatureDependencies
import by.zalrezo.re.mediator.Mediator
import yb.VerificationScreen
import by.zalrezo.resources.R as ResourcesR

class LoginSmsFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var tracker: SignupTracker
    @Inject lateinit var authorization: Authorization
    @Inject lateinit var mediator: Mediator

    private val viewModel: LoginSmsVM by viewModels { viewModelFactory }

    private val input: InputView by bindView(R.id.A)
    private val getCode: ProgressButton by bindView(R.id.p)
    private val close: View by bindView(R.id.e)

    private val phone: String? by lazy {
        arguments?.getString(KEY_PHONE)
    }

    /**
     * The callback starts enabled. On back it disables itself before calling onBackPressed;
     * otherwise the dispatcher would route that call back here again. Unlike the close button, it
     * sets no result code.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            tracker.trackCloseClick()
            activity?.onBackPressed()
        }
    }

    /**
     * The launcher is a property initializer because launchers must be registered before the
     * fragment is created. The verification screen's result code is ignored: authorization state
     * alone decides RESULT_OK, and the activity finishes either way.
     */
    private val startVerificationForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (authorization.isAuthorized()) {
            activity?.setResult(Activity.RESULT_OK)
        }
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking sits in onCreate, not onViewCreated, so rebuilding only the view does not count
        // another opening.
        tracker.trackScreenOpened()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.j, container, false)
    }

    override fun onInject() {
        super.onInject()
        SignupComponentFactory.builder()
            .dependencies(DependencyLocator.findDependencies(this).get(SignupFeatureDependencies::class.java) as SignupFeatureDependencies)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()
        setUpFields()
        setUpActions()
    }

    private fun setUpActions() {
        close.setOnClickListener {
            tracker.trackCloseClick()
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
        // The click only asks the view model; loading state and the next screen arrive through the
        // observers in setUpViewModel.
        getCode.setOnClickListener {
            tracker.trackGetCodeClick()
            viewModel.requestCode()
        }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again with the next view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun setUpFields() {
        val mask = PhoneMaskWatcher(
            input.editText,
            "+375 [00] [000]-[00]-[00]"
        )
        input.editText.run {
            // The mask watcher is added first, so TextView notifies it before the view-model
            // watcher on each change.
            addTextChangedListener(mask)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // This reads the edit text's current content rather than s, so the view model
                    // gets the whole text as the field now shows it.
                    viewModel.onPhoneChanged(input.editText.text.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }
        // Both watchers are already attached, so any text this writes into editText passes through
        // the mask and onPhoneChanged like typed text.
        input.setText(phone)
    }

    private fun setUpViewModel() {
        viewModel.requestProgress.observe(viewLifecycleOwner) { isProgress ->
            getCode.setLoading(isProgress)
        }
        viewModel.enableGetCode.observe(viewLifecycleOwner) { isEnabled ->
            getCode.isEnabled = isEnabled
        }
        // A null from consume skips the snackbar; every event observer below uses the same guard.
        viewModel.snackError.observe(viewLifecycleOwner) { eventConsumer ->
            val error = eventConsumer.consume() ?: return@observe
            val snackbar = SnackbarFactory.errorSnackbar(view, error)
            snackbar?.show()
        }
        viewModel.snackSpanError.observe(viewLifecycleOwner) { eventConsumer ->
            val content = eventConsumer.consume() ?: return@observe
            // An empty span text falls back to a plain text snackbar with a fixed string resource.
            val snackbar = if (content.text.isNotEmpty()) {
                SnackbarFactory.spanSnackbar(view, content)
            } else {
                SnackbarFactory.textSnackbar(view, getString(ResourcesR.string.y5))
            }
            snackbar?.show()
        }

        viewModel.showSmsCodeVerification.observe(viewLifecycleOwner) { eventConsumer ->
            val token = eventConsumer.consume() ?: return@observe
            // While the fragment is detached, context is null, so the verification screen is not
            // launched and the token is dropped.
            val context = context ?: return@observe
            // The phone sent on is the field's current masked text, not the phone from arguments.
            val phone = input.editText.text.toString()
            startVerificationForResult.launch(
                mediator.getVerificationNavigator().createVerificationIntent(
                    context,
                    token,
                    phone,
                    VerificationScreen.Type.LOGIN_SMS_CODE
                )
            )
        }
    }

    companion object {

        private const val KEY_PHONE = "PHONE"

        /**
         * Keeping the phone in arguments lets it survive fragment recreation, which constructor
         * parameters would not; it may be null.
         */
        fun newInstance(phone: String?): Fragment = LoginSmsFragment().apply {
            arguments = bundleOf(
                KEY_PHONE to phone
            )
        }
    }
}
