/*
 * Hosts the email change flow as a Compose screen backed by EmailChangeViewModel. handleAction is
 * the single entry for screen actions: support, close and opening a mail app are handled here, and
 * everything else goes to the view model. When the state asks for a phone, the activity launches
 * phone verification and feeds the outcome back as ContinueChangeEmail or ShowError.
 */
package by.zalrezo.settings.ui.email.change

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.emailchange.state.EmailChangeScreenState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import settings.di.SettingsComponents
import settings.di.SettingsDependencies as SettingsFeatureDependencies
import app.emailchange.state.EmailChangeAction as EmailChangeScreenAction
import app.di4.activityDependencies
import javax.inject.Inject
import app.mediator.FeatureProvider
import email.change.compose.EmailChangeScreen
import ui.snackbar.SnackbarHelper
import app.theme2.PrimaryBase

class EmailChangeActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context): Intent = Intent(context, EmailChangeActivity::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Created lazily with the injected factory, so inject must have set viewModelFactory before
     * anything reads viewModel.
     */
    private val viewModel: EmailChangeViewModel by viewModels { viewModelFactory }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Any result code other than RESULT_OK, including a cancel,
     * becomes ShowError.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == RESULT_OK) {
            handleAction(EmailChangeScreenAction.ContinueChangeEmail)
        } else {
            handleAction(EmailChangeScreenAction.ShowError)
        }
    }

    override fun inject() {
        super.inject()
        // Builds the settings component from the activity's SettingsDependencies and fills both
        // @Inject fields; the `as` cast throws if the lookup returns anything else.
        SettingsComponents.builder()
            .createComponent(
                activityDependencies().get(SettingsFeatureDependencies::class.java) as SettingsFeatureDependencies,
            )
            .injectEmailChangeActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent on every onCreate, so Init also runs again after the activity is recreated.
        handleAction(EmailChangeScreenAction.Init)

        setEdgeToEdgeContent(
            navBarColor = PrimaryBase,
            windowInsets = { WindowInsets.systemBars },
        ) {

            val state = viewModel.state.collectAsState()
            val isEnterPhoneVisible = state.value.shouldEnterPhone

            // Keyed on shouldEnterPhone, the effect reruns only when that flag changes;
            // enterPhoneEffect then launches verification only when it is true.
            LaunchedEffect(isEnterPhoneVisible) {
                enterPhoneEffect(state)
            }

            EmailChangeScreen(
                state = state.value,
                handleAction = ::handleAction,
            )
        }
    }

    private fun handleAction(action: EmailChangeScreenAction) {

        when (action) {

            EmailChangeScreenAction.Support -> startActivity(
                WebViewActivity.createIntent(
                    this,
                    "https://helpcenter.example/knowledge_base/?send=question",
                ),
            )

            EmailChangeScreenAction.Close -> finish()

            EmailChangeScreenAction.OpenEmailApp -> openEmailApp()

            else -> viewModel.onAction(action)
        }
    }

    /**
     * A user without an active authorization and verification enters a phone first; the result
     * comes back to resultLauncher, which continues the change or shows the error.
     */
    private fun enterPhoneEffect(state: State<EmailChangeScreenState>) {
        if (state.value.shouldEnterPhone) {
            resultLauncher.launch(mediator.phoneVerificationFeatureApi.createIntent(this))
        }
    }

    private fun openEmailApp() {

        // The chooser is null when no mail app can handle it; a snackbar then says so and the
        // activity stays open.
        val emailIntent = Android.createEmailAppChooser(
            this,
            getResources().getString(R.string.signup_activate_open_mail),
        )

        if (emailIntent != null) {

            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(emailIntent)
            // Finishing after the hand-off means returning from the mail app does not land on this
            // screen again.
            finish()
        } else {

            SnackbarHelper.showSnackbar(
                window.decorView,
                getString(R.string.signup_activate_email_app_not_found),
            )?.show()
        }
    }
}
