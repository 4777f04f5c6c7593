/*
 * Runs the login screen: injects its dependencies from the signup feature component, draws a
 * Compose LoginScreen from LoginVM state and one-shot events, and turns user actions into
 * view-model calls or new activities. Google sign-in reaches the view model by two paths, an ID
 * token from the credentials client and a result through onActivityResult, and both end as a
 * SocialLogin passed to viewModel.login. Progress, errors, retry and success are handed to the
 * host only when it is a SignupActivity; with any other host those calls do nothing. The lateinit
 * fields must be filled by onInject before onCreate reads them, or access throws.
 */
package by.zalrezo.signup.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.LoginOpenEvent
import analytics.LoginSmsClickEvent
import analytics.LoginViewEvent
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeView as createComposeView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.signup.di.SignupComponentFactory
import by.zalrezo.signup.di.SignupFeatureDependencies
import by.zalrezo.signup.ui.SignupActivity
import by.zalrezo.signup.ui.activation.ActivationActivity
import by.zalrezo.auth.ui.changepassword.ChangePasswordActivity
import by.zalrezo.signup.ui.login.data.LoginAction
import by.zalrezo.signup.ui.login.data.LoginEvent
import by.zalrezo.signup.ui.login.data.LoginState
import by.zalrezo.signup.ui.loginsms.LoginSmsActivity
import credentials.CredentialsClient
import credentials.CredentialsSource
import credentials.SocialLoginClient
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dependencies.DependencyLocator
import by.zalrezo.re.mediator.Mediator
import screen.LoginScreen
import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory
import text.MessageFormatter
import tracking.Tracker
import verification.SmsVerificationNavigator

class LoginFragment : BaseFragment() {

    companion object {
        /**
         * Request code given to requestCredentials; onActivityResult sends only OK results with
         * this code to the credentials client.
         */
        private const val SMARTLOCK_CODE = 1001
        private const val SUPPORT_URL = "https://support.example/hc/ru"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var credentialsClient: CredentialsClient

    @Inject
    lateinit var socialLoginClient: SocialLoginClient

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var tracker: Tracker

    /**
     * Resolved lazily, so viewModelFactory must already be injected when onCreate first touches
     * viewModel.
     */
    private val viewModel: LoginVM by viewModels { viewModelFactory }

    /**
     * Registered as a property initializer so it exists before the fragment is created; SMS login
     * and MFA share it.
     */
    private val smsLoginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful SMS or MFA step completes the whole signup through the host.
            finish()
        } else {
            // Otherwise the user is back on this screen, so the open event is tracked again.
            tracker.track(LoginOpenEvent())
        }
    }

    override fun onInject() {
        super.onInject()
        // The located dependencies are cast to SignupFeatureDependencies; an object of another
        // type fails here with ClassCastException.
        SignupComponentFactory.factory()
            .create(DependencyLocator.findDependencies(this).get(SignupFeatureDependencies::class.java) as SignupFeatureDependencies)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after the fragment is recreated.
        viewModel.init()
        tracker.track(LoginOpenEvent())
        // Skipped when the fragment is not attached to a context.
        context?.let { context -> socialLoginClient.init(context) }
        setUpCredentialsClient()
    }

    override fun onResume() {
        super.onResume()
        // The retry listener is attached only while resumed and cleared in onPause, so a paused
        // fragment gets no retry clicks.
        signupActivity()?.setOnRetryClickListener {
            viewModel.retry()
        }
    }

    override fun onPause() {
        super.onPause()
        signupActivity()?.setOnRetryClickListener(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(this) {
            val state: LoginState by viewModel.state.collectAsStateWithLifecycle()
            // Starts as null; the LaunchedEffect below is keyed on the value, so an event equal to
            // the previous one does not run again.
            val event: LoginEvent? by viewModel.events.collectAsStateWithLifecycle(initialValue = null)

            LaunchedEffect(event) {
                handleEvent(event)
            }

            // Keyed on the flag, so the view is tracked each time it turns true, not on every
            // recomposition.
            LaunchedEffect(state.shouldTrackView) {
                if (state.shouldTrackView) {
                    tracker.track(LoginViewEvent())
                }
            }

            val error = state.error
            // While an error is set the host shows it and this composition stops here, so neither
            // the loading effect nor LoginScreen is composed.
            if (error != null) {
                signupActivity()?.showError(error)
                return@createComposeView
            }
            LaunchedEffect(state.isLoading) {
                signupActivity()?.run {
                    if (state.isLoading) {
                        showProgress()
                    } else {
                        showContent()
                    }
                }
            }

            // Queried again on every recomposition of this block.
            val isSocialLoginEnabled = socialLoginClient.isAvailable(SocialLoginClient.Provider.GOOGLE)

            LoginScreen(
                state = state,
                isSocialLoginAvailable = isSocialLoginEnabled,
                onAction = ::onAction
            )
        }
    }

    private fun handleEvent(event: LoginEvent?) {
        // Null is the initial value before any event has been emitted.
        if (event == null) return
        val context = context ?: return
        when (event) {
            is LoginEvent.ShowMessage -> {
                // view can be null and make returns a nullable snackbar, hence the safe call.
                SnackbarFactory.make(view, MessageFormatter.format(event.message))?.show()
            }

            is LoginEvent.ShowMessageRes -> {
                SnackbarFactory.make(view, getString(event.resId))?.show()
            }

            is LoginEvent.StartActivation -> {
                startActivity(ActivationActivity.createIntent(context, event.phone))
            }

            is LoginEvent.StartSmsLogin -> {
                smsLoginLauncher.launch(LoginSmsActivity.createIntent(context, event.phone))
            }

            is LoginEvent.Finish -> {
                finish()
            }

            is LoginEvent.StartMfa -> {
                // Uses the same launcher as SMS login, so a successful MFA result also finishes
                // the signup.
                val intent = mediator.smsVerificationNavigator().createIntent(
                    context,
                    event.phone,
                    event.token,
                    SmsVerificationNavigator.MfaMode.MFA,
                )
                smsLoginLauncher.launch(intent)
            }
        }
    }

    private fun onAction(action: LoginAction) {
        // Actions that arrive after detach are dropped.
        val context = context ?: return
        when (action) {
            is LoginAction.ChangePassword -> {
                startActivity(ChangePasswordActivity.createIntent(context))
            }

            is LoginAction.OpenSupport -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context,
                        url = SUPPORT_URL,
                    )
                )
            }

            is LoginAction.Login -> {
                viewModel.login(action)
            }

            is LoginAction.SocialLoginClick -> {
                socialLoginClient.startLogin(this, action.provider)
            }

            is LoginAction.OpenUrl -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context,
                        url = action.url,
                    )
                )
            }

            is LoginAction.CredentialsChanged -> {
                viewModel.onCredentialsChanged(action.login, action.password)
            }

            is LoginAction.LoginUnfocus -> {
                viewModel.onLoginUnfocus()
            }

            is LoginAction.PasswordUnfocus -> {
                viewModel.onPasswordUnfocus()
            }

            is LoginAction.LoginSmsClick -> {
                // Tracked before the view model handles the click.
                tracker.track(LoginSmsClickEvent())
                viewModel.onLoginSmsClick()
            }
        }
    }

    private fun setUpCredentialsClient() {
        // Each Google ID token is exchanged through socialLoginClient.signIn; every value the flow
        // emits becomes a SocialLogin, collected in lifecycleScope.
        credentialsClient.setOnIdTokenListener(CredentialsSource.Type.GOOGLE) { value ->
            val context = context ?: return@setOnIdTokenListener
            socialLoginClient.signIn(context, value, SocialLoginClient.Provider.GOOGLE).onEach {
                viewModel.login(LoginAction.Login.SocialLogin(it))
            }.launchIn(lifecycleScope)
        }
        credentialsClient.setOnCredentialsListener { login, password ->
            viewModel.onLoginWithCredentialsClient(login, password)
        }
        // Requested after both listeners are set, so the result handled in onActivityResult has
        // somewhere to go.
        activity?.let { activity -> credentialsClient.requestCredentials(activity, SMARTLOCK_CODE) }
    }

    /**
     * Null for any other host, which turns the host calls into no-ops.
     */
    private fun signupActivity(): SignupActivity? = activity as? SignupActivity

    private fun finish() {
        signupActivity()?.finishWithSuccess()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Everything else goes to the social client, e.g. code 1001 with RESULT_CANCELED lands in
        // the else branch, not the credentials client.
        if (requestCode == SMARTLOCK_CODE && resultCode == Activity.RESULT_OK) {
            credentialsClient.handleActivityResult(data)
        } else {
            socialLoginClient.handleActivityResult(requestCode, resultCode, data).onEach {
                viewModel.login(LoginAction.Login.SocialLogin(it))
            }.launchIn(lifecycleScope)
        }
    }
}
