/*
 * Shows the email-change verification screen: it reads an optional token from the launch extras,
 * asks the view model to verify it and draws the view model's state with Compose. Actions from the
 * screen come back through handleAction. Done is handled here by finishing and opening personal
 * data settings, and every other action goes to the view model. viewModelFactory must be injected
 * before viewModel is first read, because the viewModels delegate calls the factory lambda on
 * first access.
 */
package by.zalrezo.settings.ui.email.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider

import app.di4.activityDependencies
import app.emailchange.compose.Content as EmailChangeVerificationScreen
import app.mediator.FeatureProvider

import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import settings.di.SettingsComponents
import settings.di.SettingsDependencies as SettingsFeatureDependencies
import by.zalrezo.settings.ui.email.verification.compose.data.EmailChangeVerificationScreenAction

import javax.inject.Inject

class EmailChangeVerificationActivity : BaseActivity() {

    private val viewModel: EmailChangeVerificationViewModel by viewModels { viewModelFactory }

    /**
     * Null when the intent has no extras or no KEY_TOKEN entry; the view model then reports an
     * error instead of calling the API.
     */
    private val token by lazy { intent.extras?.getString(KEY_TOKEN) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    override fun injectDependencies() {
        super.injectDependencies()
        // Takes the entry keyed by the SettingsFeatureDependencies class from the activity's
        // dependency map, so a missing or wrongly typed entry makes the cast throw.
        SettingsComponents.builder()
            .createComponent(activityDependencies()[SettingsFeatureDependencies::class.java] as SettingsFeatureDependencies)
            .injectEmailChangeVerificationActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Verification starts from onCreate only on first creation; after recreation, such as
        // rotation, the retained view model keeps the existing state. After process death no
        // view model was retained, so verification starts again.
        if (savedInstanceState == null || lastNonConfigurationInstance == null) {
            handleAction(EmailChangeVerificationScreenAction.LaunchVerification(token))
        }

        setEdgeToEdgeContent {
            // collectAsState recomposes the screen each time uiState emits a new value.
            val state by viewModel.uiState.collectAsState()

            EmailChangeVerificationScreen(
                state = state,
                handleAction = ::handleAction,
            )
        }
    }

    private fun handleAction(action: EmailChangeVerificationScreenAction) {
        when (action) {
            EmailChangeVerificationScreenAction.Done -> {
                // Finishing before starting settings drops this screen from the back stack, so
                // going back from settings does not return here; forceRefresh asks the settings
                // screen to reload the changed data.
                finish()
                mediator.personalDataNavigator.personalDataSettings(this, forceRefresh = true)
                    .let(::startActivity)
            }
                else -> viewModel.handleAction(action)
        }
    }

    companion object Launcher {

        private const val KEY_TOKEN = "KEY_TOKEN"

        /**
         * A null token is stored as a null extra, which the activity later reads back as a null
         * token.
         */
        fun createIntent(context: Context, token: String?): Intent =
            Intent(context, EmailChangeVerificationActivity::class.java)
                .apply { putExtra(KEY_TOKEN, token) }
    }
}
