/*
 * Hosts the login and registration screens in one activity. The companion builds intents that
 * carry a tab index as an extra, and screenType reads it back. The Dagger component fills the
 * lateinit fields, and onCreate uses them to create a social login client, start its setup
 * coroutine and set the Compose content. Each dependency goes to AuthScreen wrapped in a lambda.
 * Every call to finish also calls authorization.refresh().
 */
package by.zalrezo.auth.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.zalrezo.auth.ui.auth.compose.AuthScreen
import by.zalrezo.auth.ui.auth.model.AuthScreenType
import by.zalrezo.auth.ui.socialauth.ZalrezoSocialAuthClient
import by.zalrezo.auth.ui.socialauth.SocialAuthClientFactory
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import app.di4.activityDependencies
import app.auth.di.AuthComponent as AuthFeatureDependencies
import app.auth.di.DaggerAuthComponent
import kotlinx.coroutines.launch
import auth4.LoginHandler
import app.mediator.FeatureProvider
import app.permissions.core.PermissionManager
import app.theme2.PrimaryBase

class AuthActivity : BaseActivity() {

    /**
     * Like the other lateinit fields, reading this before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var mediator: FeatureProvider

    lateinit var zalrezoSocialAuthClientFactory: SocialAuthClientFactory
    lateinit var authorization: LoginHandler
    lateinit var permissions: PermissionManager

    override fun finish() {
        // The refresh runs after the activity is marked finishing, on every finish call.
        super.finish()
        authorization.refresh()
    }

    /**
     * The intent is read only once, on first access, so a later setIntent does not change it.
     */
    private val screenType: AuthScreenType by lazy {
        // A missing extra falls back to index 0, which AuthScreenType.fromOrdinal turns into a
        // screen type.
        AuthScreenType.fromOrdinal(intent.getIntExtra(KEY_SIGNUP_TYPE, 0))
    }

    override fun injectDependencies() {
        super.injectDependencies()

        // The dependencies entry is cast to the component type, so a missing or mismatched entry
        // throws here.
        DaggerAuthComponent.builder()
            .create(activityDependencies()[AuthFeatureDependencies::class.java] as AuthFeatureDependencies)
            .injectAuth(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val socialLoginClient: ZalrezoSocialAuthClient =
            zalrezoSocialAuthClientFactory.createClient(this)
        // Runs in lifecycleScope, so the credentials sheet is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            // Both calls run in order inside one coroutine, so the Google sheet is requested only
            // after initMailRuAuth returns. An exception from initMailRuAuth skips the sheet.
            socialLoginClient.initMailRuAuth()
            socialLoginClient.showGoogleCredentialsBottomSheet()
        }


        setEdgeToEdgeContent(
            PrimaryBase,
            windowInsets = { WindowInsets.statusBars }
        ) {
            // The lambdas return the injected instances each time AuthScreen invokes them.
            AuthScreen(
                initialScreenType = screenType,
                getSocialLoginClient = { socialLoginClient },
                getViewModelProvider = { viewModelFactory },
                mediatorFunc = { mediator },
                permissions = { permissions }
            )
        }
    }

    companion object {

        private const val KEY_SIGNUP_TYPE = "KEY_SIGNUP_TYPE"

        fun createLoginIntent(context: Context): Intent =
            Intent(context, AuthActivity::class.java).apply {
                // Stores the tab index of the chosen screen type in the extra that screenType
                // later reads.
                putExtra(KEY_SIGNUP_TYPE, AuthScreenType.Login.tabIndex)
            }

        fun createRegistrationIntent(context: Context): Intent =
            Intent(context, AuthActivity::class.java).apply {
                putExtra(KEY_SIGNUP_TYPE, AuthScreenType.Registration.tabIndex)
            }
    }
}
